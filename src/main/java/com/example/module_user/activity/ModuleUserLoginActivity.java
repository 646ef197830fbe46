/*
 * Runs the user login screen, which offers two ways to log in: a phone number with an SMS code, or
 * a one-click login token supplied by AliLoginUtils. Both login requests send their response text
 * to loginSuccess, which stores the returned user info and closes the screen. The SMS code button
 * shares countdownTime with startTimer, so a new code can only be requested after the 60-second
 * countdown ends. Both buttons require the agreement checkbox to be ticked; if it is not,
 * showPrivacyDialog asks first and then repeats the same action. The toType and source extras
 * decide where to go after login and what is sent with the requests.
 */
package com.example.module_user.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.library.baseAdapters.BR;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.lib_ali_login.AliLoginUtils;
import com.example.lib_base.activity.BaseMvvmActivity;
import com.example.lib_base.constant.AppConfig;
import com.example.lib_base.constant.BaseConfig;
import com.example.lib_base.okhttp.BaseCallBack;
import com.example.lib_base.okhttp.BaseOkHttpClient;
import com.example.lib_base.route.ApiRoute;
import com.example.lib_base.user.UserInfoEntity;
import com.example.lib_base.user.UserInfoUtils;
import com.example.lib_base.utils.BaseUtils;
import com.example.lib_base.viewModel.BaseViewModel;
import com.example.module_user.R;
import com.example.module_user.databinding.ModuleUserActivityLoginBinding;
import com.example.module_user.util.UserPrivacyDialog;
import com.google.gson.Gson;
import com.hjq.toast.Toaster;

import java.io.IOException;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/user/route/ModuleUserLoginActivity")
public class ModuleUserLoginActivity extends BaseMvvmActivity<ModuleUserActivityLoginBinding, BaseViewModel> {

    /**
     * Remaining countdown in milliseconds; 0 means a new code may be requested. checkSecurityReq
     * sets it to 60000, each timer tick subtracts 1000, and onFinish resets it to 0.
     */
    private int countdownTime = 0;//发送验证码后倒计时

    private CountDownTimer counter;

    /**
     * Read from the launching intent; any value other than 1 or 2 (0 by default) means the screen
     * just closes after login.
     */
    private int toType = 0;//登录成功后：1 跳会员页面，2 非会员时跳会员页面

    /**
     * Read from the launching intent and sent unchanged as the "source" parameter of the SMS code
     * and phone login requests.
     */
    private int source = 0;

    private AliLoginUtils aliLoginUtils;

    @Override
    protected int initLayout() {
        return R.layout.module_user_activity_login;
    }

    @Override
    protected int initBR() {
        return BR.data;
    }

    @Override
    protected void initView() {
        // If the activity was started without extras, getExtras returns null and the exception is
        // swallowed, so toType and source stay 0. A missing key also gives 0, because
        // Bundle.getInt defaults to 0.
        try {
            Bundle bundle = getIntent().getExtras();
            toType = bundle.getInt("toType");
            source = bundle.getInt("source");
        } catch (Exception e) {
        }
        BaseUtils.setStatusBar(this, 0xffffffff);
        binding.returnTb.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.userBtSecurity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (binding.userCheckBox.isChecked()) {
                    checkSecurityReq();
                } else {
                    // The type passed here (1 = send code, 2 = log in) tells the dialog which
                    // action to repeat once the user agrees.
                    showPrivacyDialog(1);
                }
            }
        });
        binding.userBtLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops rapid repeat taps from sending several login requests.
                if (BaseUtils.isFastDoubleClick()) {
                    return;
                }
                if (binding.userCheckBox.isChecked()) {
                    checkSecurityLoginReq();
                } else {
                    showPrivacyDialog(2);
                }
            }
        });

        aliLoginUtils = new AliLoginUtils(this, BaseConfig.PAY_ALIONELOGINKEY, "一键登录");
        // authTokenSuccess sends the one-click token to the server. checkLoginEnvSuccess reveals
        // the one-click login button, which the layout does not show until then.
        aliLoginUtils.setTokenExternalListener(new AliLoginUtils.TokenExternalListener() {
            @Override
            public void authTokenSuccess(String token) {
                postAliLoginReq(token);
            }

            @Override
            public void checkLoginEnvSuccess() {
                binding.userAliLogin.setVisibility(View.VISIBLE);
            }

            @Override
            public void authTokenFailure() {

            }
        });
        // Checks the environment once when the screen opens; tapping the button runs the same
        // check again.
        aliLoginUtils.checkAliLoginEnv(true);
        binding.userAliLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (BaseUtils.isFastDoubleClick()) return;
                aliLoginUtils.checkAliLoginEnv(true);
            }
        });
        viewModel.getCurrentType().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer type) {
                // 0 means nothing was chosen. 1 opens the privacy policy web page and 2 opens the
                // user agreement; any other value is ignored.
                if (type == 0) return;
                Bundle bundle = new Bundle();
                switch (type) {
                    case 1:
                        ARouter.getInstance().build("/setting/route/ModuleSettingWebViewActivity")
                                .withString("webViewTitle", "隐私政策").withString("webViewUrl", AppConfig.PRIVACY_URL).navigation();
                        break;
                    case 2:
                        ARouter.getInstance().build("/setting/route/ModuleSettingWebViewActivity")
                                .withString("webViewTitle", "用户协议").withString("webViewUrl", AppConfig.USER_PROTOCOL_URL).navigation();
                        break;
                }
            }
        });
    }

    /**
     * Checks the phone field and, if no countdown is running, starts the countdown and requests a
     * code.
     */
    private void checkSecurityReq() {
        String phone = binding.userEtPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            Toaster.show("请先输入手机号");
            return;
        }
        // Only the length is checked, so any trimmed input of 11 or more characters passes.
        if (phone.length() < 11) {
            Toaster.show("请输入正确的手机号");
            return;
        }
        // While countdownTime is above 0, taps are ignored without a message. The timer starts
        // before the request, so the countdown still runs even when sending the code fails.
        if (countdownTime < 1) {
            countdownTime = 60000;
            startTimer();
            getSecurityReq(phone);
        }
    }

    /**
     * Sends the GET request for an SMS code; only a JSON "code" of 200 counts as sent. A body that
     * cannot be parsed is only logged and shows no message.
     */
    private void getSecurityReq(String phone) {

        BaseOkHttpClient.newBuilder().addParam("account", phone).addParam("pkg_name", AppConfig.APPLICATION_ID)
                .addParam("user_name", BaseUtils.getName(mContext)).addParam("version_code", AppConfig.VERSION_CODE)
                .addParam("markets", String.valueOf(AppConfig.APP_MARKETS)).addParam("source", source).get().url(ApiRoute.SEND_CODE).build().enqueue(new BaseCallBack() {
                    @Override
                    public void onSuccess(Object o) {
                        try {
                            JSONObject jsonObject = new JSONObject(o.toString());
                            int code = jsonObject.getInt("code");
                            if (code == 200) {
                                Toaster.show("验证码已发送");
                            } else {
                                Toaster.show("验证码发送失败");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(int errorCode) {
                        Toaster.show("请求错误，错误码：" + String.valueOf(errorCode));
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        Toaster.show("请求失败，请检查网络");
                    }
                });

    }

    /**
     * Both fields are trimmed, so input made only of spaces counts as empty and stops here.
     */
    private void checkSecurityLoginReq() {
        String phone = binding.userEtPhone.getText().toString().trim();
        String code = binding.userEtSecurity.getText().toString().trim();
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code)) {
            Toaster.show("手机号或验证码不能为空");
            return;
        }
        postSecurityLoginReq(phone, code);
    }

    /**
     * Posts phone and code to the phone login route; any successful HTTP response is passed to
     * loginSuccess, which reads the server's own code.
     */
    private void postSecurityLoginReq(String phone, String code) {
        BaseOkHttpClient.newBuilder().addParam("account", phone).addParam("code", code).addParam("pkg_name", AppConfig.APPLICATION_ID)
                .addParam("markets", String.valueOf(AppConfig.APP_MARKETS)).addParam("source", source).post().url(ApiRoute.USER_PHONE_LOGIN).build().enqueue(new BaseCallBack() {
                    @Override
                    public void onSuccess(Object o) {
                        String result = o.toString();
                        loginSuccess(result);
                    }

                    @Override
                    public void onError(int errorCode) {
                        Toaster.show("请求错误，错误码：" + String.valueOf(errorCode));
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        Toaster.show("请求失败，请检查网络");
                    }
                });

    }

    /**
     * 一键登录
     */
    private void postAliLoginReq(String token) {
        // The one-click token is sent as the "account" parameter, with no market or source fields,
        // unlike the phone login.
        BaseOkHttpClient.newBuilder().addParam("account", token).addParam("pkg_name", AppConfig.APPLICATION_ID).post().url(ApiRoute.USER_ALI_LOGIN).build().enqueue(new BaseCallBack() {
            @Override
            public void onSuccess(Object o) {
                String result = o.toString();
                loginSuccess(result);
            }

            @Override
            public void onError(int errorCode) {
                Toaster.show("请求错误，错误码：" + String.valueOf(errorCode));
            }

            @Override
            public void onFailure(Call call, IOException e) {
                Toaster.show("请求失败，请检查网络");
            }
        });
    }

    /**
     * Shared by both login paths. The body must have an int "code"; on 200 its "result" string is
     * parsed with Gson into UserInfoEntity and stored in the UserInfoUtils singleton. Other codes
     * show the server's "msg"; parse errors are only logged.
     */
    private void loginSuccess(String result) {
        Gson gson = new Gson();
        try {
            JSONObject jsonObject = new JSONObject(result);
            int code = jsonObject.getInt("code");
            if (code == 200) {
                Toaster.show("登录成功");
                UserInfoEntity userInfoEntity = gson.fromJson(jsonObject.getString("result"), UserInfoEntity.class);
                UserInfoUtils.getInstance().setUserInfoEntity(userInfoEntity);
                // The screen is finished before the optional navigation, so it does not stay under
                // the member center activity.
                finish();
                // Example: toType 1 always opens the member center, and toType 2 opens it only
                // when the stored user is not VIP. The isVip check runs after the new user info is
                // stored, so it uses the account that just logged in.
                if (toType == 1 || (toType == 2 && !UserInfoUtils.getInstance().isVip())) {
                    navigateTo(ModuleUserMemberCenterActivity.class);
                }
            } else {
                Toaster.show("登录失败，" + jsonObject.getString("msg"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancels any running timer first, so two timers never subtract from countdownTime at the same
     * time.
     */
    private void startTimer() {
        //验证码倒计时
        if (counter != null) counter.cancel();
        counter = new CountDownTimer(countdownTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The label is driven by this counter, not by millisUntilFinished: starting from
                // 60000, the first tick shows 59S, the next 58S, and so on. onFinish sets it back
                // to 0 and restores the button text, whatever the counter reached.
                countdownTime = countdownTime - 1000;
                binding.userBtSecurityTv.setText(countdownTime / 1000 + "S");
            }

            @Override
            public void onFinish() {
                countdownTime = 0;
                binding.userBtSecurityTv.setText("获取");
            }
        };
        counter.start();
    }

    /**
     * The type (1 or 2) chooses what runs after the user agrees. Agreeing also ticks the checkbox,
     * so later taps skip the dialog.
     */
    private void showPrivacyDialog(int type) {
        UserPrivacyDialog privacyDialog = new UserPrivacyDialog(this);
        privacyDialog.setTitle("温馨提示");
        privacyDialog.setPositive("同意并继续");
        privacyDialog.setNegtive("取消");
        privacyDialog.setOnClickBottomListener(new UserPrivacyDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                privacyDialog.cancel();
                binding.userCheckBox.setChecked(true);
                if (type == 1) {
                    checkSecurityReq();
                } else if (type == 2) {
                    checkSecurityLoginReq();
                }
            }

            @Override
            public void onNegtiveClick() {
                privacyDialog.cancel();
            }

            @Override
            public void clickPrivacyText() {
                ARouter.getInstance().build("/setting/route/ModuleSettingWebViewActivity")
                        .withString("webViewTitle", "用户协议").withString("webViewUrl", AppConfig.USER_PROTOCOL_URL).navigation();
            }

            @Override
            public void clickAgreementText() {
                ARouter.getInstance().build("/setting/route/ModuleSettingWebViewActivity")
                        .withString("webViewTitle", "隐私政策").withString("webViewUrl", AppConfig.PRIVACY_URL).navigation();
            }
        });
        privacyDialog.show();
        // The size is set after show(); the dialog is 200 pixels narrower than the screen and as
        // tall as its content.
        privacyDialog.getWindow().setLayout(BaseUtils.getScreenWidth(mContext) - 200, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the one-click login helper and stops the timer, so no later tick writes to the
        // views of a destroyed activity.
        aliLoginUtils.destroyAliLogin();
        if (counter != null) counter.cancel();
    }
}
