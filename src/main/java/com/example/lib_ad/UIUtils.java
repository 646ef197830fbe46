/*
 * Reads the display metrics of a Context's resources to give screen width and height in pixels and
 * to convert pixels to dp.
 */
package com.example.lib_ad;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸工具
 */
public class UIUtils {

    private static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    //屏幕宽度（px）
    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenWidthInPx(Context context) {
        return getScreenWidth(context);
    }

    //屏幕高度（px）
    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    //屏幕宽度（dp）
    public static float getScreenWidthDp(Context context) {
        // Pixel width divided by density, for example 1080 px at density 3.0 gives 360 dp.
        return px2dip(context, getScreenWidth(context));
    }

    /**
     * Divides by the display density, so at density 2.0 a value of 100 px becomes 50 dp.
     */
    public static float px2dip(Context context, float px) {
        return px / metrics(context).density;
    }
}
