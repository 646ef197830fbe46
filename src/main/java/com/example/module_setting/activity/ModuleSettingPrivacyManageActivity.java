/*
 * Provides the privacy-management screen: links to the privacy policy and user agreement, the
 * permission screens, a recommendation toggle, and withdrawal of privacy consent. Clicks are
 * routed through the view model's settingType LiveData, and one observer maps each integer value
 * to a destination. The toggle persists to MMKV under recommendSwitch. Withdrawal clears the
 * privacyDialogIsShow flag in both MMKV and the privacy SharedPreferences file, then relaunches
 * the app.
 */
package com.example.module_setting.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.lifecycle.Observer;

import com.allen.library.SuperTextView;
import com.blankj.utilcode.util.AppUtils;
import com.example.lib_base.activity.BaseMvvmActivity;
import com.example.lib_base.constant.AppConfig;
import com.example.lib_base.constant.BaseConfig;
import com.example.lib_base.utils.BaseCommonDialog;
import com.example.lib_base.utils.BaseUtils;
import com.example.module_setting.BR;
import com.example.module_setting.R;
import com.example.module_setting.databinding.ModuleSettingActivityPrivacyManageBinding;
import com.example.module_setting.viewModel.ModuleSettingViewModel;
import com.tencent.mmkv.MMKV;

public class ModuleSettingPrivacyManageActivity extends BaseMvvmActivity<ModuleSettingActivityPrivacyManageBinding, ModuleSettingViewModel> {
    @SuppressLint("StaticFieldLeak")
    private static Context mContext;
    private SharedPreferences preferences;
    @Override
    protected int initLayout() {
        return R.layout.module_setting_activity_privacy_manage;
    }

    @Override
    protected int initBR() {
        return BR.data;
    }

    @Override
    protected void initView() {
        mContext=this;
        // The privacy preferences file is opened here because clearAuth writes to it later, so
        // clearAuth depends on initView having run first.
        preferences = getSharedPreferences("privacy", MODE_PRIVATE);
        // adLl is only made visible when BaseConfig.AD_SWITCH is on; otherwise it keeps the
        // visibility set in its layout.
        if(BaseConfig.AD_SWITCH){
            binding.adLl.setVisibility(View.VISIBLE);
        }
        binding.returnTb.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The user-agreement row is only shown when a user-agreement address is configured.
        if(AppConfig.USER_PROTOCOL_URL!=""){
            binding.userProtocolTv.setVisibility(View.VISIBLE);
        }

        // 0 does nothing. 1 and 2 open the web view with the policy or agreement address, and 3
        // asks to withdraw consent. 4 opens the permission list, and 5 opens the permission detail
        // screen with no extras, so that screen shows empty text. Any other value is ignored.
        viewModel.getSettingType().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer settingType) {
                Bundle bundle;
                if(settingType==0){

                }else{
                    bundle=new Bundle();
                    switch (settingType){

                        case 1:
                            bundle.putString("webViewTitle","隐私政策");
                            bundle.putString("webViewUrl",AppConfig.PRIVACY_URL);
                            navigateToWithBundle(ModuleSettingWebViewActivity.class,bundle);
                            break;
                        case 2:
                            bundle.putString("webViewTitle","用户协议");
                            bundle.putString("webViewUrl",AppConfig.USER_PROTOCOL_URL);
                            navigateToWithBundle(ModuleSettingWebViewActivity.class,bundle);
                            break;
                        case 3://撤销隐私政策重新确认
                            clearAuth();
                            break;
                        case 4://权限
                            navigateTo(ModuleSettingPermissionActivity.class);
                            break;
                        case 5:
                            navigateTo(ModuleSettingPermissionInfoActivity.class);
                            break;
                    }
                }
            }
        });
        MMKV mmkv=MMKV.defaultMMKV();
        // The toggle defaults to on when recommendSwitch has never been stored. Each change is
        // written back immediately.
        binding.adSwitch.setSwitchIsChecked(mmkv.decodeBool("recommendSwitch", true));
        binding.adSwitch.setSwitchCheckedChangeListener(new SuperTextView.OnSwitchCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mmkv.encode("recommendSwitch", isChecked);
            }
        });
    }

    private void clearAuth(){
        // The positive callback is wired to the cancel label and only dismisses. The negative
        // callback carries the confirm label and performs the withdrawal.
        BaseCommonDialog dialog=new BaseCommonDialog(this);
        dialog.setPositive("取消").setNegtive("确认")
                .setTitle("隐私政策授权撤销")
                .setMessage("尊敬的用户您好，您正在撤销隐私政策同意授权，如您确认撤销，在点击确认后我们会停止对您提供 APP 的相关服务并退出 APP，撤销同意后若再次需要使用 APP，您重新打开 APP 重新同意授权即可。")
                .setOnClickBottomListener(new BaseCommonDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onNegtiveClick() {
                        //撤销隐私政策弹窗
                        MMKV kv=MMKV.defaultMMKV();
                        // Clearing privacyDialogIsShow in MMKV and again in the privacy
                        // preferences file resets consent in both stores.
                        kv.encode("privacyDialogIsShow",false);
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putBoolean("privacyDialogIsShow",false);
                        // commit writes synchronously, so the flag is stored before
                        // relaunchApp(true) restarts the app and ends the current process.
                        editor.commit();

                        dialog.dismiss();
                        AppUtils.relaunchApp(true);


                    }
                })
                .show();
        // Sizing happens after show, once the dialog window exists. The width is the screen width
        // minus 200 pixels, for example 880 on a 1080-pixel-wide screen.
        dialog.getWindow().setLayout(BaseUtils.getScreenWidth(this)-200,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
