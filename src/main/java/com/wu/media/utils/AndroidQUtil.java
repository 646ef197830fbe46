/*
 * Reports whether the device runs Android 10, API level 29, or newer.
 */
package com.wu.media.utils;

import android.os.Build;

public class AndroidQUtil {

    /**
     * Android Q（10）及以上：外部存储按 content:// 地址读取
     */
    public static boolean isAndroidQ() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }
}
