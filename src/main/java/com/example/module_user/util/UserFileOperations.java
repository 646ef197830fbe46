/*
 * Saves a string as UTF-8 into fileName plus ".txt" in the public Downloads directory, creating
 * the directory if it is absent and overwriting any file of the same name. It then shows a toast
 * with either the full path or a failure message.
 */
package com.example.module_user.util;

import android.os.Environment;

import com.hjq.toast.Toaster;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * 导出文本文件到 Download 目录
 */
public class UserFileOperations {

    /**
     * @param fileName 文件名（不含扩展名）
     * @param content  文本内容
     */
    public static void writeData(String fileName, String content) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        File file = new File(dir, fileName + ".txt");
        try {
            // A failed mkdirs is raised as an IOException so it ends in the same failure toast as
            // a write error.
            if (!dir.exists() && !dir.mkdirs()) {
                throw new IOException("mkdirs failed: " + dir);
            }
            FileOutputStream out = new FileOutputStream(file);
            try {
                out.write(content.getBytes(StandardCharsets.UTF_8));
            } finally {
                out.close();
            }
            Toaster.show("已保存到：" + file.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
            Toaster.show("保存失败，请检查存储权限");
        }
    }
}
