/*
 * Offers a contact-support entry that opens ModuleSettingWebViewActivity with a support address.
 * The address is built from AppConfig values and, when a user is logged in, their phone and id.
 */
package com.example.module_setting.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.example.lib_base.activity.BaseMvvmActivity;
import com.example.lib_base.constant.AppConfig;
import com.example.lib_base.user.UserInfoUtils;
import com.example.lib_base.utils.BaseUtils;
import com.example.lib_base.viewModel.BaseViewModel;
import com.example.module_setting.R;
import com.example.module_setting.databinding.ActivityModuleSettingReportBinding;

public class ModuleSettingReportActivity extends BaseMvvmActivity<ActivityModuleSettingReportBinding, BaseViewModel> {

    @Override
    protected int initLayout() {
        return R.layout.activity_module_setting_report;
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

        binding.reportTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Parameters are appended with a leading &, so they follow whatever query
                // AppConfig.USER_SERVICE_URL already carries. With name A, channel c and
                // application id x, the suffix is &name=A(c:x), with values concatenated as they
                // are.
                String url=AppConfig.USER_SERVICE_URL + "&name=" + AppConfig.APP_NAME + "(" + AppConfig.APP_UMENG_CHANNEL + ":" + AppConfig.APPLICATION_ID+")";
                // Logged-in users also get &desc=phone(id) appended, for example &desc=P(7) for
                // phone P and id 7. Without a login, only the name parameter is sent.
                if(UserInfoUtils.getInstance().isLogin()){
                    url=url + "&desc=" + UserInfoUtils.getInstance().getUserInfoEntity().getPhone() + "(" + UserInfoUtils.getInstance().getUserInfoEntity().getId() + ")";
                }
                Bundle bundle = new Bundle();
                bundle.putString("webViewTitle", "联系客服");
                bundle.putString("webViewUrl", url);
                navigateToWithBundle(ModuleSettingWebViewActivity.class, bundle);
            }
        });

    }

    @Override
    protected int initBR() {
        // Returns 0 instead of a generated binding id, unlike the other screens in this module,
        // which return BR.data. The view model type here is BaseViewModel rather than
        // ModuleSettingViewModel.
        return 0;
    }
}
