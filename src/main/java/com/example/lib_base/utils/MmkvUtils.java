/*
 * Static wrappers over MMKV's default instance. Each overload picks its type from the default
 * value's type, so the same key must be read with the type it was saved with.
 */
package com.example.lib_base.utils;

import com.tencent.mmkv.MMKV;

/**
 * description: MMKV 存取
 */
public class MmkvUtils {

    /**
     * Created when the class first loads, so MMKV.initialize must already have run.
     */
    public static MMKV mmkv = MMKV.defaultMMKV();

    public static void save(String key, boolean value) {
        mmkv.encode(key, value);
    }

    public static void save(String key, int value) {
        mmkv.encode(key, value);
    }

    public static void save(String key, String value) {
        mmkv.encode(key, value);
    }

    public static boolean get(String key, boolean defaultValue) {
        return mmkv.decodeBool(key, defaultValue);
    }

    public static int get(String key, int defaultValue) {
        return mmkv.decodeInt(key, defaultValue);
    }

    public static String get(String key, String defaultValue) {
        return mmkv.decodeString(key, defaultValue);
    }
}
