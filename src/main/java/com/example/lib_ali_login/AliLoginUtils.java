/*
 * Wraps the phone-number auth SDK for one-tap login. checkAliLoginEnv starts an environment check,
 * and the shared result listener handles that check and the later token request. An environment
 * pass optionally chains into getLoginToken when isGetToken was set, and a token success closes
 * the login page and hands the token to the external listener. Any failure closes the page and
 * reports authTokenFailure. setTokenExternalListener should be called before checkAliLoginEnv,
 * because results reaching a null listener are dropped.
 */
package com.example.lib_ali_login;

import android.app.Activity;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 阿里云一键登录（号码认证）封装
 */
public class AliLoginUtils {

    private static final String CODE_ENV_CHECK_SUCCESS = "600024";//终端支持认证

    private static final String CODE_GET_TOKEN_SUCCESS = "600000";//获取token成功

    private final Activity activity;

    private final PhoneNumberAuthHelper authHelper;

    private TokenExternalListener tokenExternalListener;

    private boolean isGetToken = false;//环境检查通过后是否继续取token

    public AliLoginUtils(Activity activity, String secretInfo, String title) {
        this.activity = activity;
        // One listener receives both the environment-check result and the token result, so the
        // code field decides which stage just finished.
        authHelper = PhoneNumberAuthHelper.getInstance(activity, new TokenResultListener() {
            @Override
            public void onTokenSuccess(String ret) {
                String code = getValue(ret, "code");
                if (CODE_ENV_CHECK_SUCCESS.equals(code)) {
                    if (tokenExternalListener != null) tokenExternalListener.checkLoginEnvSuccess();
                    // The token request starts only after the environment check has passed, with a
                    // timeout of 5000 passed to the SDK.
                    if (isGetToken) authHelper.getLoginToken(AliLoginUtils.this.activity, 5000);
                } else if (CODE_GET_TOKEN_SUCCESS.equals(code)) {
                    authHelper.quitLoginPage();
                    if (tokenExternalListener != null) tokenExternalListener.authTokenSuccess(getValue(ret, "token"));
                }
            }

            @Override
            public void onTokenFailed(String ret) {
                authHelper.quitLoginPage();
                if (tokenExternalListener != null) tokenExternalListener.authTokenFailure();
            }
        });
        authHelper.setAuthSDKInfo(secretInfo);
    }

    public void setTokenExternalListener(TokenExternalListener tokenExternalListener) {
        this.tokenExternalListener = tokenExternalListener;
    }

    /**
     * 检查一键登录环境
     *
     * @param isGetToken 环境可用时是否直接拉起授权取token
     */
    public void checkAliLoginEnv(boolean isGetToken) {
        // Stored before the check starts, because the flag is read later inside the asynchronous
        // callback.
        this.isGetToken = isGetToken;
        authHelper.checkEnvAvailable(PhoneNumberAuthHelper.SERVICE_TYPE_LOGIN);
    }

    /**
     * Drops both listeners so callbacks that arrive after the screen is gone reach no one.
     */
    public void destroyAliLogin() {
        tokenExternalListener = null;
        authHelper.setAuthListener(null);
    }

    /**
     * Malformed JSON yields "", and a missing key gives optString's empty default, so neither
     * result code can match.
     */
    private static String getValue(String json, String key) {
        try {
            return new JSONObject(json).optString(key);
        } catch (JSONException e) {
            return "";
        }
    }

    public interface TokenExternalListener {
        void authTokenSuccess(String token);

        void checkLoginEnvSuccess();

        void authTokenFailure();
    }
}
