/*
 * Shows the app's about screen. The status bar is tinted white, and the toolbar's navigation icon
 * closes the screen. The name, version and a registration label come from AppConfig constants.
 * Tapping the registration button opens ModuleSettingWebViewActivity with a fixed title and
 * address, passed through the webViewTitle and webViewUrl bundle keys.
 */
package com.example.module_setting.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.example.lib_base.activity.BaseMvvmActivity;
import com.example.lib_base.constant.AppConfig;
import com.example.lib_base.utils.BaseUtils;
import com.example.module_setting.BR;
import com.example.module_setting.R;
import com.example.module_setting.databinding.ModuleSettingActivityAboutBinding;
import com.example.module_setting.viewModel.ModuleSettingViewModel;

public class ModuleSettingAboutActivity extends BaseMvvmActivity<ModuleSettingActivityAboutBinding, ModuleSettingViewModel> {
    @Override
    protected int initLayout() {
        return R.layout.module_setting_activity_about;
    }

    @Override
    protected int initBR() {
        return BR.data;
    }

    @Override
    protected void initView() {
        BaseUtils.setStatusBar(this, Color.WHITE);
        binding.returnTb.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The button keeps its layout text unless AppConfig supplies a non-empty registration
        // label. Either way, the click handler below is attached.
        if(AppConfig.APP_BEI_AN!=""){
            binding.beiAnBt.setText(AppConfig.APP_BEI_AN);
        }
        binding.beiAnBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle=new Bundle();
                bundle.putString("webViewTitle","备案系统");
                bundle.putString("webViewUrl","https://beian.miit.gov.cn/");
                navigateToWithBundle(ModuleSettingWebViewActivity.class,bundle);
            }
        });

        binding.aboutName.setText(AppConfig.APP_NAME);
        binding.aboutVersion.setText(AppConfig.VERSION_NAME);
    }
}
