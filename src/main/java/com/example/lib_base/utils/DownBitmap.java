/*
 * Saves a Bitmap into a folder named after the app label under the shared Pictures directory. It
 * then asks the media scanner to index the new file and shows a toast with its full path.
 */
package com.example.lib_base.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import com.hjq.toast.Toaster;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * description: 保存图片到相册目录
 */
public class DownBitmap {

    /**
     * @param name   文件名，null 时用当前时间
     * @param suffix 后缀，如 ".png"
     */
    public static File saveBitmap2File(Context context, Bitmap bitmap, String name, String suffix) throws IOException {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), BaseUtils.getName(context));
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // A null name becomes the current time in milliseconds, giving for example
        // 1700000000000.png with suffix ".png".
        File file = new File(dir, (name == null ? String.valueOf(System.currentTimeMillis()) : name) + suffix);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Only the exact suffix ".png" selects PNG, and anything else is written as JPEG at
            // quality 100, a setting PNG does not use.
            bitmap.compress(".png".equals(suffix) ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, out);
        }
        // The scan broadcast and toast are reached only if writing succeeded, because an
        // IOException leaves the method before them.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        Toaster.show("图片已保存至：" + file.getAbsolutePath());
        return file;
    }
}
