/*
 * Account-deletion screen with two routes. In the first, the user enters a phone number, requests
 * an SMS code and posts it with the code. In the second, a one-tap token is obtained through
 * AliLoginUtils and posted. Both requests hand the raw response to logoutSuccess, which treats
 * JSON code 200 as success, clears the local session and closes the screen. A 60-second countdown
 * held in countdownTime blocks repeated code requests and updates the button label.
 */
package com.example.module_user.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.library.baseAdapters.BR;

import com.example.lib_ali_login.AliLoginUtils;
import com.example.lib_base.activity.BaseMvvmActivity;
import com.example.lib_base.constant.AppConfig;
import com.example.lib_base.constant.BaseConfig;
import com.example.lib_base.okhttp.BaseCallBack;
import com.example.lib_base.okhttp.BaseOkHttpClient;
import com.example.lib_base.route.ApiRoute;
import com.example.lib_base.user.UserInfoUtils;
import com.example.lib_base.utils.BaseLoadProgressDialog;
import com.example.lib_base.utils.BaseUtils;
import com.example.lib_base.viewModel.BaseViewModel;
import com.example.module_user.R;
import com.example.module_user.databinding.ModuleUserActivityDestroyBinding;
import com.hjq.toast.Toaster;

import java.io.IOException;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class ModuleUserDestroyActivity
    extends BaseMvvmActivity<ModuleUserActivityDestroyBinding, BaseViewModel> {
  /**
   * Milliseconds left before another code may be requested; 0 means a request is allowed.
   */
  private int countdownTime = 0;
  private CountDownTimer counter;
  /**
   * Created per phone-route request; the phone-route callbacks dismiss it, while the token route
   * shows no dialog.
   */
  private BaseLoadProgressDialog loadDialog;
  private AliLoginUtils aliLoginUtils;

  @Override
  protected int initLayout() {
    return R.layout.module_user_activity_destroy;
  }

  @Override
  protected int initBR() {
    // BR comes from the base adapters library import, not from this module's own BR class.
    return BR.data;
  }

  @Override
  protected void initView() {
    BaseUtils.setStatusBar(this, Color.WHITE);

    binding.returnTb.setNavigationOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            finish();
          }
        });

    binding.userBtSecurity.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            String phone = binding.userEtPhone.getText().toString().trim();
            // Only emptiness and a minimum length of 11 are checked. A 10-character entry is
            // rejected, while a longer one passes.
            if (TextUtils.isEmpty(phone)) {
              Toaster.show("请先输入手机号");
            } else if (phone.length() < 11) {
              Toaster.show("请输入正确的手机号");
            } else {
              // While a countdown runs, countdownTime is above 0, so further taps do nothing until
              // onFinish resets it.
              if (countdownTime < 1) {
                // Set before startTimer, because the timer reads its total duration from this
                // field.
                countdownTime = 60000;
                startTimer();
                // The countdown has already started, and onSuccess is empty, so a failed request
                // still leaves the button locked for the full minute.
                getSecurityReq(phone);
              }
            }
          }
        });

    binding.userBtLogin.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            String phone = binding.userEtPhone.getText().toString().trim();
            String security = binding.userEtSecurity.getText().toString().trim();

            // Both fields must be non-empty; no length check applies here.
            if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(security)) {
              Toaster.show("手机号或验证码不能为空");
            } else {
              postSecurityLogoutReq(phone, security);
            }
          }
        });

    aliLoginUtils =
        new AliLoginUtils(
            ModuleUserDestroyActivity.this, BaseConfig.PAY_ALIONELOGINKEY, "一键注销");
    // On success the token goes straight to the token-route request. The environment-check
    // callback is what reveals the one-tap button, which starts out without being shown by this
    // code.
    aliLoginUtils.setTokenExternalListener(
        new AliLoginUtils.TokenExternalListener() {
          @Override
          public void authTokenSuccess(String aliToken) {
            postAliLogoutReq(aliToken);
          }

          @Override
          public void authTokenFailure() {

          }

          @Override
          public void checkLoginEnvSuccess() {
            binding.userAliLogin.setVisibility(View.VISIBLE);
          }
        });
    // The first check runs with false at startup. The one-tap button later repeats it with true.
    aliLoginUtils.checkAliLoginEnv(false);

    binding.userAliLogin.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            aliLoginUtils.checkAliLoginEnv(true);
          }
        });
  }

  @SuppressLint("DefaultLocale")
  private void getSecurityReq(String phone) {
    BaseOkHttpClient.newBuilder()
        .addParam("account", phone)
        .addParam("pkg_name", AppConfig.APPLICATION_ID)
        .addParam("user_name", BaseUtils.getName(mContext))
        .addParam("version_code", AppConfig.VERSION_CODE)
        .addParam("markets", String.valueOf(AppConfig.APP_MARKETS))
        .get()
        .url(ApiRoute.SEND_CODE)
        .build()
        .enqueue(
            new BaseCallBack() {
              @Override
              public void onSuccess(Object object) {
              }

              @Override
              public void onError(int code) {
                Toaster.show("请求错误，错误码：" + String.valueOf(code));
              }

              @Override
              public void onFailure(Call call, IOException e) {
                Toaster.show("请求失败，请检查网络");
              }
            });
  }

  private void postSecurityLogoutReq(String phone, String security) {
    // Stored in a field so the callbacks below can reach it. Each of the three outcomes dismisses
    // it before showing a result.
    loadDialog = new BaseLoadProgressDialog(mContext, "请等待...");
    loadDialog.show();
    BaseOkHttpClient.newBuilder()
        .addParam("account", phone)
        .addParam("code", security)
        .addParam("pkg_name", AppConfig.APPLICATION_ID)
        .post()
        .url(ApiRoute.USER_PHONE_LOGOUT)
        .build()
        .enqueue(
            new BaseCallBack() {
              @Override
              public void onSuccess(Object object) {
                // The response is converted with toString and parsed in logoutSuccess. A non-JSON
                // body therefore ends as a generic failure toast.
                String responseStr = object.toString();
                loadDialog.dismiss();
                logoutSuccess(responseStr);
              }

              @Override
              public void onError(int code) {
                loadDialog.dismiss();
                Toaster.show("请求错误，错误码：" + String.valueOf(code));
              }

              @Override
              public void onFailure(Call call, IOException e) {
                loadDialog.dismiss();
                Toaster.show("请求失败，请检查网络");
              }
            });
  }

  private void postAliLogoutReq(String aliToken) {
    BaseOkHttpClient.newBuilder()
        .addParam("account", aliToken)
        .addParam("pkg_name", AppConfig.APPLICATION_ID)
        .post()
        .url(ApiRoute.USER_ALI_LOGOUT)
        .build()
        .enqueue(
            new BaseCallBack() {
              @Override
              public void onSuccess(Object object) {
                String responseStr = object.toString();
                logoutSuccess(responseStr);
              }

              @Override
              public void onError(int code) {
                Toaster.show("请求错误，错误码：" + String.valueOf(code));
              }

              @Override
              public void onFailure(Call call, IOException e) {
                Toaster.show("请求失败，请检查网络");
              }
            });
  }

  /**
   * Succeeds only when "code" is exactly 200. In that case it clears the local user session and
   * then finishes. Any other code shows the server's "msg". A body that is not JSON, or lacks
   * "code" or "msg", throws JSONException and shows the generic failure toast.
   */
  private void logoutSuccess(String responseStr) {
    try{
      JSONObject result = new JSONObject(responseStr);
      if(result.getInt("code") == 200){
        Toaster.show("注销成功");
        UserInfoUtils.getInstance().userLogout();
        finish();
      } else {
        Toaster.show("注销失败，"+result.getString("msg"));
      }
    } catch (JSONException e) {
      e.printStackTrace();
      Toaster.show("注销失败");
    }
  }

  private void startTimer() {
    // Cancels any earlier timer so that two timers never decrement countdownTime at once.
    if (counter != null) {
      counter.cancel();
    }
    // Counts down from countdownTime with a 1-second interval. Each tick subtracts 1000 from the
    // field and shows whole seconds. For example, starting at 60000, the first tick leaves 59000
    // and shows "59S".
    counter = new CountDownTimer(countdownTime, 1000) {
      @SuppressLint("DefaultLocale")
      public void onTick(long millisUntilFinished) {
        countdownTime = countdownTime - 1000;
        binding.userBtSecurityTv.setText(countdownTime / 1000 + "S");
      }

      public void onFinish() {
        // Resetting to 0 re-enables the code button's guard in initView.
        countdownTime = 0;
        binding.userBtSecurityTv.setText("获取");
      }
    };
    counter.start();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Cancelling here keeps pending ticks from writing to the binding after the screen is
    // destroyed.
    if (counter != null) {
      counter.cancel();
    }
  }
}
