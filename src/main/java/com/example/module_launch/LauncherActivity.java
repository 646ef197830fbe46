/*
 * Runs the app's start screen. On first launch it shows a privacy dialog; once the user accepts,
 * or has accepted before, it fetches remote app configuration. The JSON reply fills shared static
 * settings in BaseConfig and AppConfig and decides between loading a splash ad and going straight
 * to the home tab. Network errors, a non-200 code and malformed config JSON each end in goHome,
 * which routes to the home activity and closes this one.
 */
package com.example.module_launch;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.lib_ad.AdUtils;
import com.example.lib_base.BaseApplication;
import com.example.lib_base.activity.BaseMvvmActivity;
import com.example.lib_base.constant.AppConfig;
import com.example.lib_base.constant.BaseConfig;
import com.example.lib_base.member.SwitchUtils;
import com.example.lib_base.okhttp.BaseCallBack;
import com.example.lib_base.okhttp.BaseOkHttpClient;
import com.example.lib_base.route.ApiRoute;
import com.example.lib_base.service.HttpService;
import com.example.lib_base.viewModel.BaseViewModel;
import com.example.module_launch.databinding.ActivityLauncherBinding;
import com.example.module_launch.utils.LauncherPrivacyDialog;
import com.hjq.toast.Toaster;

import java.io.IOException;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LauncherActivity extends BaseMvvmActivity<ActivityLauncherBinding, BaseViewModel> {
    private SharedPreferences preferences;
    private Handler handler;
    private JSONObject adDataObject;
    private HttpService httpService;

    @Override
    protected int initLayout() {
        return R.layout.activity_launcher;
    }

    @Override
    protected int initBR() {
        return BR.data;
    }

    @Override
    protected void initView() {
        binding.launchAppName.setText(AppConfig.APP_NAME);
        //第一次初始化安装，执行获取隐私权限，之后不用执行下面的动作，直接去主界面
        preferences = mContext.getSharedPreferences("privacy", Activity.MODE_PRIVATE);
        showDialog();
    }

    //显示隐私权限弹窗
    private void showDialog() {
        // The flag defaults to false, so a fresh install shows the dialog; it becomes true only
        // after the user accepts.
        Boolean is_show = !preferences.getBoolean("privacyDialogIsShow", false);
        if (is_show) {
            final LauncherPrivacyDialog privacyDialog = new LauncherPrivacyDialog(this);
            privacyDialog.setOnClickBottomListener(new LauncherPrivacyDialog.OnClickBottomListener() {
                @Override
                public void onPositiveClick() {
                    privacyDialog.cancel();
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putBoolean("privacyDialogIsShow", true);
                    // commit writes synchronously, so the flag is stored before the third-party
                    // SDKs start and the config request goes out.
                    editor.commit();
                    //初始化第三方
                    BaseApplication.getApplication().initThirdSdk();
                    getAdData();
                }

                @Override
                public void onNegtiveClick() {
                    // Declining stores nothing, so the dialog appears again on the next launch.
                    privacyDialog.cancel();
                    finish();
                }

                @Override
                public void clickPrivacyText() {
                    Bundle bundle = new Bundle();
                    bundle.putString("webViewTitle", "隐私政策");
                    bundle.putString("webViewUrl", AppConfig.PRIVACY_URL);
                    // These extras keys must match the ones read in
                    // LauncherWebViewActivity.initView.
                    navigateToWithBundle(LauncherWebViewActivity.class, bundle);
                }

                @Override
                public void clickAgreementText() {
                    Bundle bundle = new Bundle();
                    bundle.putString("webViewTitle", "用户协议");
                    bundle.putString("webViewUrl", AppConfig.USER_PROTOCOL_URL);
                    navigateToWithBundle(LauncherWebViewActivity.class, bundle);
                }
            });
            // The dialog is shown one second after initView runs, through a Handler on the current
            // thread's looper.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    privacyDialog.show();
                }

            }, 1000);
        } else {
            getAdData();
        }
    }

    //获取广告相关数据
    private void getAdData() {
        // Sends an asynchronous GET with market, package and version parameters; the callbacks
        // below decide whether the flow moves on to ads or goes home.
        BaseOkHttpClient.newBuilder()
                .addParam("markets", String.valueOf(AppConfig.APP_MARKETS))
                .addParam("pkg_name", AppConfig.APPLICATION_ID)
                .addParam("version_code", AppConfig.VERSION_CODE)
                .get().url(ApiRoute.APP_CONFIG).build()
                .enqueue(new BaseCallBack() {
                    //请求成功
                    @Override
                    public void onSuccess(Object obj) {
                        getSwitchKey(obj.toString());
                    }

                    //请求失败
                    @Override
                    public void onError(int i) {
                        goHome();
                    }

                    //网络请求异常
                    @Override
                    public void onFailure(Call call, IOException e) {
                        Toaster.show("请求失败，请检查网络");
                        goHome();
                    }
                });
    }

    //获取数据并初始化
    private void getSwitchKey(String obj) {
        try {
            JSONObject object = new JSONObject(obj);
            // getInt throws if "code" is missing, which lands in the catch below.
            int code = object.getInt("code");
            if (code == 200) {
                JSONObject result = object.getJSONObject("result");
                JSONObject mk = result.getJSONObject("mk");
                JSONArray func = mk.getJSONArray("app_func");
                for (int i = 0; i < func.length(); i++) {
                    // Each array element is turned into text and then parsed, so only a value
                    // reading "true" in any letter case becomes true. Entries are appended to FUNC
                    // in array order.
                    BaseConfig.FUNC.add(Boolean.parseBoolean(String.valueOf(func.get(i))));
                }
                BaseConfig.PAY_TRIALTIMES = mk.getInt("app_trial_sum");
                JSONObject payObject = result.getJSONObject("pay");
                BaseConfig.PAY_WX_SWITCH = payObject.getBoolean("wx_switch");
                BaseConfig.PAY_ZFB_SWITCH = payObject.getBoolean("zfb_switch");
                BaseConfig.PAY_WXPAYTYPE = payObject.getInt("wx_play_type");
                BaseConfig.PAY_ZFBPAYTYPE = payObject.getInt("zfb_play_type");
                BaseConfig.PAY_ALIONELOGINKEY = payObject.getString("ali_one_login_key");
                SwitchUtils.setFuncDefaultQuantity(BaseConfig.PAY_TRIALTIMES);//可试用额度
                adDataObject = result.getJSONObject("ad");
                Boolean adSwitch = adDataObject.getBoolean("ad_switch");
                // BaseConfig.AD_SWITCH keeps the server's value even when the debug override below
                // forces adSwitch on.
                BaseConfig.AD_SWITCH = adDataObject.getBoolean("ad_switch");
                BaseConfig.PAY_MODEL = mk.getBoolean("app_pay_model");
                BaseConfig.MEMBER_VIDEO_AD_SWITCH = mk.getBoolean("app_member_video_ad_switch");
                AppConfig.USER_SERVICE_URL = result.getString("user_service_url");

                // Both flags must be true to force ads on. For example, a reply with ad_switch
                // false still reaches initAd in a debug build that has ad testing enabled.
                if (AppConfig.DEBUG_AD_TEST) {
                    if (AppConfig.IS_DEBUG) {
                        adSwitch = true;
                    }
                }

                if (adSwitch) {
                    //广告初始化
                    initAd();
                } else {
                    goHome();
                }
            } else {
                goHome();
            }
        } catch (JSONException e) {
            // Settings assigned before the failing key keep their new values, since nothing is
            // rolled back.
            e.printStackTrace();
            goHome();
        }
    }

    private void goHome() {
        // Navigates by the ARouter path string, then finishes so that Back from home does not
        // return to the launcher.
        ARouter.getInstance().
                build("/home/route/HomeTabActivity")
                .navigation();
        finish();
    }

    private void initAd() {
        // adTest is true only when DEBUG_AD_TEST is set and the build is a debug one, so release
        // builds never pass test mode on.
        Boolean adTest = AppConfig.DEBUG_AD_TEST;
        if (!AppConfig.IS_DEBUG) {
            adTest = false;
        }
        // adDataObject must already hold the "ad" object that getSwitchKey read from the config
        // reply.
        AdUtils.getInstance().adConfigInit(getApplication(), AppConfig.IS_DEBUG, adTest, adDataObject, new AdUtils.ActionInterface() {
            @Override
            public void actionListener() {
                goHome();
            }
        });
        loadAd(adTest);
    }

    //加载广告
    private void loadAd(Boolean adTest) {
        try {
            // In test mode the fixed id is never empty, so only an empty configured ad_splash_id
            // sends the user home here. A missing key throws a JSONException, which is only
            // printed.
            if (TextUtils.isEmpty(adTest ? "801121648" : adDataObject.getString("ad_splash_id"))) {
                goHome();
            } else {
                // The splash ad is drawn into splashAdContainer, and its callback takes the user
                // home.
                AdUtils.getInstance().loadSplashAd(this, binding.splashAdContainer, new AdUtils.ActionInterface() {
                    @Override
                    public void actionListener() {
                        goHome();
                    }
                });
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
