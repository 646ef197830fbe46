package com.umeng.commonsdk;

import android.content.Context;

/** Stand-in for the Umeng analytics SDK (service not rebuilt): records the calls, sends nothing. */
public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static String preInitAppKey;
    public static String initAppKey;
    public static String channel;
    public static boolean logEnabled;

    public static void preInit(Context context, String appkey, String channel) {
        preInitAppKey = appkey;
        UMConfigure.channel = channel;
    }

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
        initAppKey = appkey;
        UMConfigure.channel = channel;
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }
}
