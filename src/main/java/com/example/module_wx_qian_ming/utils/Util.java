/*
 * Holds the remote addresses for the font lists, preview images and signature service, static
 * caches for the two loaded font lists, and a blocking bitmap loader.
 */
package com.example.module_wx_qian_ming.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.json.JSONArray;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class Util {
    // 中文字体列表
    public static String CH_DATA_URL = "http://cdn.example/APP%E8%B5%84%E6%BA%90/%E8%89%BA%E6%9C%AF%E7%AD%BE%E5%90%8D/ch.json";
    // 英文字体列表
    public static String EN_DATA_URL = "http://cdn.example/APP%E8%B5%84%E6%BA%90/%E8%89%BA%E6%9C%AF%E7%AD%BE%E5%90%8D/en.json";
    // 字体预览图前缀
    public static String QM_DATA_IMG_URL = "http://cdn.example/APP%E8%B5%84%E6%BA%90/%E8%89%BA%E6%9C%AF%E7%AD%BE%E5%90%8D/img/";
    // 签名生成服务（POST QM_SERVER_URL + 编号）
    public static String QM_SERVER_URL = "http://qm.example/sign/";

    // 已加载的字体列表缓存
    public static JSONArray CH_DATA;
    /**
     * Both caches stay null until some caller assigns them.
     */
    public static JSONArray EN_DATA;

    /**
     * 读取本地或网络图片（在子线程调用），失败返回 null
     */
    public static Bitmap GetLocalOrNetBitmap(String url) {
        // Any scheme java.net.URL can open works, such as file: or http:. A bare path throws
        // MalformedURLException, which is an IOException, so it also yields null. The stream is
        // closed by try-with-resources.
        try (InputStream in = new URL(url).openStream()) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
