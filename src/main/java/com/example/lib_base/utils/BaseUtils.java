/*
 * Static helpers: status-bar colour, unique random picks from a range, screen width, a global
 * double-click guard, the app label and reading assets as text.
 */
package com.example.lib_base.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * description: 通用工具
 */
public class BaseUtils {

    /**
     * Shared by every caller of isFastDoubleClick, so one fast tap anywhere blocks the next one
     * anywhere within 500 ms.
     */
    private static long lastClickTime;

    /**
     * 设置状态栏颜色
     */
    public static void setStatusBar(Activity activity, int color) {
        activity.getWindow().setStatusBarColor(color);
    }

    /**
     * 在 [min, max] 中取 count 个不重复的随机数
     */
    public static List<Integer> genUniqueRandomVal(int min, int max, int count) {
        // Each value is drawn by removing it from this pool, which is what keeps the results
        // unique.
        List<Integer> pool = new ArrayList<>();
        for (int i = min; i <= max; i++) {
            pool.add(i);
        }
        Random random = new Random();
        List<Integer> result = new ArrayList<>();
        // Stops early once the pool is empty: min 1, max 5, count 10 returns just the 5 values in
        // random order, and min greater than max returns an empty list.
        while (result.size() < count && !pool.isEmpty()) {
            result.add(pool.remove(random.nextInt(pool.size())));
        }
        return result;
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    /**
     * 防止重复点击：500 毫秒内的第二次点击返回 true
     */
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        // Rejected clicks do not move lastClickTime, so taps at 0, 400 and 800 ms are accepted,
        // rejected and accepted again.
        if (time - lastClickTime < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * 应用名称
     */
    public static String getName(Context context) {
        PackageManager pm = context.getPackageManager();
        ApplicationInfo info = context.getApplicationInfo();
        return String.valueOf(pm.getApplicationLabel(info));
    }

    /**
     * 读取 assets 中的 json 文件
     */
    public static String getJson(String fileName, Context context) {
        StringBuilder builder = new StringBuilder();
        // Lines are joined without newline characters, and on an IOException whatever was read so
        // far, possibly "", is returned.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return builder.toString();
    }
}
