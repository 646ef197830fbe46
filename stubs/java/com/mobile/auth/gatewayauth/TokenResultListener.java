/**
 * Stand-in for the one-click sign-in SDK's TokenResultListener (sign-in service, not rebuilt).
 */
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {

    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
