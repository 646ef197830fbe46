/*
 * Shows one permission's title and description, taken from the starting intent. A button opens the
 * system app-details settings page through PermissionUtils.launchAppDetailsSettings.
 */
package com.example.module_setting.activity;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.PermissionUtils;
import com.example.lib_base.activity.BaseMvvmActivity;
import com.example.module_setting.BR;
import com.example.module_setting.R;
import com.example.module_setting.databinding.ModuleSettingActivityPermissionInfoBinding;
import com.example.module_setting.viewModel.ModuleSettingViewModel;

public class ModuleSettingPermissionInfoActivity extends BaseMvvmActivity<ModuleSettingActivityPermissionInfoBinding, ModuleSettingViewModel> {
    /**
     * Both fields default to empty, so the text views get empty text when no values arrive.
     */
    private String title="";
    private String describe="";
    @Override
    protected int initLayout() {
        return R.layout.module_setting_activity_permission_info;
    }

    @Override
    protected int initBR() {
        return BR.data;
    }

    @Override
    protected void initView() {
        // The privacy screen's option 5 starts this activity without extras. In that case
        // getExtras returns null, the exception is swallowed and both fields stay empty. A missing
        // key instead yields null, which setText shows as no text.
        try{
            Bundle bundle=getIntent().getExtras();
            title=bundle.getString("title");
            describe=bundle.getString("describe");
        }catch (Exception e){

        }

        binding.permTitle.setText(title);
        binding.permDescribe.setText(describe);

        binding.returnTb.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.toSystemSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissionUtils.launchAppDetailsSettings();
            }
        });
    }
}
