/*
 * Settings fragment that wires the layout's rows to destinations: other activities of this module,
 * routes in the user module looked up by path, or a web view opened with a customer service URL.
 * On each resume it reloads the shown user name and sets the view model's setting type to 1 for a
 * known user or 0 for a guest. The clear-cache row opens a confirm dialog. On confirm, a progress
 * dialog appears and a timer closes it after two seconds with a toast.
 */
package com.example.module_setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.lib_base.constant.AppConfig;
import com.example.lib_base.fragment.BaseMvvmFragment;
import com.example.lib_base.user.UserInfoUtils;
import com.example.lib_base.utils.BaseCommonDialog;
import com.example.lib_base.utils.BaseLoadProgressDialog;
import com.example.lib_base.utils.BaseUtils;
import com.example.lib_base.utils.MmkvUtils;
import com.example.module_setting.activity.ModuleSettingAboutActivity;
import com.example.module_setting.activity.ModuleSettingOpinionActivity;
import com.example.module_setting.activity.ModuleSettingPrivacyManageActivity;
import com.example.module_setting.activity.ModuleSettingWebViewActivity;
import com.example.module_setting.databinding.ModuleSettingActivityMainBinding;
import com.example.module_setting.viewModel.ModuleSettingViewModel;
import com.hjq.toast.Toaster;

import java.util.Timer;
import java.util.TimerTask;

public class ModuleSettingMainFragment extends BaseMvvmFragment<ModuleSettingActivityMainBinding, ModuleSettingViewModel> {

    @Override
    protected int initLayout() {
        return R.layout.module_setting_activity_main;
    }

    @Override
    protected int initBR() {
        return BR.data;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        viewModel.getSettingType();

        // The toolbar's back button finishes the host activity (mContext) outright.
        binding.returnTb.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.finish();
            }
        });

        binding.settingPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateTo(ModuleSettingPrivacyManageActivity.class);
            }
        });

        binding.settingService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shape: USER_SERVICE_URL followed by &name=APP_NAME(CHANNEL:APPLICATION_ID), and,
                // when logged in, &desc=phone(id) taken from the stored user entity.
                String url = AppConfig.USER_SERVICE_URL + "&name=" + AppConfig.APP_NAME + "(" + AppConfig.APP_UMENG_CHANNEL + ":" + AppConfig.APPLICATION_ID + ")";

                if (UserInfoUtils.getInstance().isLogin()) {
                    url = url + "&desc=" + UserInfoUtils.getInstance().getUserInfoEntity().getPhone() + "(" + UserInfoUtils.getInstance().getUserInfoEntity().getId() + ")";
                }

                Bundle bundle = new Bundle();
                // These two keys carry the title and url to the web view activity.
                bundle.putString("webViewTitle", "联系客服");
                bundle.putString("webViewUrl", url);

                navigateToWithBundle(ModuleSettingWebViewActivity.class, bundle);
            }
        });

        binding.settingAbout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateTo(ModuleSettingAboutActivity.class);
            }
        });

        binding.settingOpinion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateTo(ModuleSettingOpinionActivity.class);
            }
        });

        binding.settingClearCache.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearCache();
            }
        });

        binding.settingToMemberCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Route paths are plain strings resolved by ARouter at run time, so a mistyped
                // path is not caught at compile time.
                ARouter.getInstance().build("/user/route/ModuleUserMemberCenterActivity").navigation();
            }
        });

        binding.settingToUserInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logged-in users go to their info page; everyone else is sent to the login route
                // with source 1.
                if (UserInfoUtils.getInstance().isLogin()) {
                    ARouter.getInstance().build("/user/route/ModuleUserInfoActivity").navigation();
                } else {
                    ARouter.getInstance().build("/user/route/ModuleUserLoginActivity").withInt("source", 1).navigation();
                }
            }
        });
    }

    /**
     * Three cases, checked in order: a loaded user entity wins; otherwise a login name saved under
     * USER_LOGIN_NAME; otherwise the guest label 游客 (visitor) with type 0.
     */
    private void getUserInfo() {
        if (UserInfoUtils.getInstance().getUserInfoEntity() != null) {
            viewModel.setSettingType(1);

            binding.settingUserName.setText(UserInfoUtils.getInstance().getUserInfoEntity().getUsername());
        } else {
            if (!TextUtils.isEmpty(MmkvUtils.get("USER_LOGIN_NAME", ""))) {
                viewModel.setSettingType(1);

                binding.settingUserName.setText(MmkvUtils.get("USER_LOGIN_NAME", ""));
            } else {
                viewModel.setSettingType(0);

                binding.settingUserName.setText("游客");
            }

        }
    }

    @Override
    public void onResume() {
        // Runs on every resume, not just once, so a login made in a screen opened from here shows
        // when the user comes back.
        super.onResume();

        getUserInfo();
    }

    private void clearCache() {
        BaseCommonDialog baseCommonDialog = new BaseCommonDialog(mContext);
        BaseLoadProgressDialog baseLoadProgressDialog = new BaseLoadProgressDialog(mContext, "请等待...");

        baseCommonDialog.setTitle("清除缓存");
        baseCommonDialog.setMessage("你确定要清除缓存吗？")
                .setOnClickBottomListener(new BaseCommonDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        baseCommonDialog.dismiss();

                        baseLoadProgressDialog.show();

                        // A new Timer is made for each confirm; the task cancels it after its
                        // single run, which ends the timer's thread.
                        Timer timer = new Timer();
                        TimerTask task = new TimerTask() {
                            @Override
                            public void run() {
                                baseLoadProgressDialog.dismiss(); // 关闭dialog
                                Toaster.show("删除成功");
                                timer.cancel();
                            }
                        };

                        // 2000 ms delay: how long the progress dialog stays up before the success
                        // toast.
                        timer.schedule(task, 2000);
                    }

                    @Override
                    public void onNegtiveClick() {
                        baseCommonDialog.dismiss();
                    }
                }).show();

        // Width is screen width minus 200 px, e.g. 1080 gives 880; height wraps the content.
        baseCommonDialog.getWindow().setLayout(BaseUtils.getScreenWidth(mContext) - 200, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
