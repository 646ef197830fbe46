package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for MMKV: the served AAR needs native libraries that can't load on the JVM.
 * Keeps the values in the app's SharedPreferences "mmkv_default" (set by initialize, read on every call).
 */
public class MMKV {
    private static SharedPreferences prefs;
    private static final MMKV DEFAULT = new MMKV();

    private MMKV() {
    }

    public static void initialize(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("mmkv_default", Context.MODE_PRIVATE);
    }

    public static MMKV defaultMMKV() {
        if (prefs == null) throw new IllegalStateException("MMKV.initialize() was not called");
        return DEFAULT;
    }

    public boolean encode(String key, boolean value) {
        return prefs.edit().putBoolean(key, value).commit();
    }

    public boolean encode(String key, int value) {
        return prefs.edit().putInt(key, value).commit();
    }

    public boolean encode(String key, String value) {
        return prefs.edit().putString(key, value).commit();
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public int decodeInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public String decodeString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }
}
