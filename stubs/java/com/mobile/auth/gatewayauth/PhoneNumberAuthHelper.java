/**
 * Stand-in for the one-click sign-in SDK's PhoneNumberAuthHelper (sign-in service, not rebuilt): the environment
 * check always fails (no carrier gateway here), answered through TokenResultListener.onTokenFailed, so no token is
 * ever issued and the one-click buttons stay hidden.
 */
package com.mobile.auth.gatewayauth;

import android.content.Context;

public class PhoneNumberAuthHelper {

    public static final int SERVICE_TYPE_LOGIN = 2;

    private TokenResultListener listener;

    private PhoneNumberAuthHelper(TokenResultListener listener) {
        this.listener = listener;
    }

    public static PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        return new PhoneNumberAuthHelper(listener);
    }

    public void setAuthSDKInfo(String secretInfo) {
    }

    public void checkEnvAvailable(int type) {
        if (listener != null) {
            listener.onTokenFailed("{\"code\":\"600008\",\"msg\":\"移动网络未开启\"}");
        }
    }

    public void getLoginToken(Context context, int timeout) {
        if (listener != null) {
            listener.onTokenFailed("{\"code\":\"600008\",\"msg\":\"移动网络未开启\"}");
        }
    }

    public void quitLoginPage() {
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }
}
