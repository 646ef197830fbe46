/*
 * Holds one shared, reassignable prefix for background image addresses.
 */
package com.example.module_wx_qian_ming.utils;

public class HpImgPasterUtils {
    // 背景图地址前缀（assets/bj.json 中的路径拼在后面）
    public static String HTTPS_PREFIX_URL = "http://cdn.example/APP%E8%B5%84%E6%BA%90/bj/";
}
