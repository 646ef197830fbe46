/**
 * Stand-in for the one-click sign-in SDK's ReflectionUtils (sign-in service, not rebuilt): getActivity() hands on to
 * utilcode's ActivityUtils.getTopActivity().
 */
package com.mobile.auth.gatewayauth.utils;

import android.app.Activity;

import com.blankj.utilcode.util.ActivityUtils;

public class ReflectionUtils {

    public static Activity getActivity() {
        return ActivityUtils.getTopActivity();
    }
}
