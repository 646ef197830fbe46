/*
 * Converts between Bitmap and base64 text: bitmaps are sent as quality-100 JPEG with no line
 * breaks, and decoding returns null when the bytes are not an image.
 */
package com.example.module_wx_qian_ming.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * 抠图用的图片与 base64 互转
 */
public class HpQuTuUtils {

    /** 读不出的图片（bitmap 为 null）返回空串，由接口答复“不是可读的图片” */
    public static String bitmapToBase64(Bitmap bitmap) {
        if (bitmap == null) {
            return "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    public static Bitmap base64ToBitmap(String base64) {
        // DEFAULT decoding also accepts input that contains line breaks.
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
