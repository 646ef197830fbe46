/*
 * Downloads a URL into a file below external storage with HttpURLConnection, giving a status code
 * rather than throwing. An existing file counts as done and no request is made, and a failure
 * while streaming deletes the partly written file.
 */
package com.example.lib_base.utils.down;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载文件到外部存储（在子线程调用）
 */
public class HttpDownloader {

    /**
     * 把 urlStr 下载为 外部存储/path/fileName
     *
     * @return 0 下载成功，1 文件已存在，-1 下载失败
     */
    public int downFile(String urlStr, String path, String fileName) {
        // For example path "Download" and fileName "a.zip" target <external
        // storage>/Download/a.zip.
        File dir = new File(Environment.getExternalStorageDirectory(), path);
        File file = new File(dir, fileName);
        if (file.exists()) {
            return 1;
        }
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(urlStr).openConnection();
            // A non-200 response or a folder that cannot be created returns -1 before anything is
            // written.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK || !(dir.isDirectory() || dir.mkdirs())) {
                return -1;
            }
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[4096];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            }
            return 0;
        } catch (Exception e) {
            e.printStackTrace();
            // Removes a partial file so the next call does not mistake it for a finished download
            // and return 1.
            file.delete();
            return -1;
        } finally {
            // Runs on every return path, including the early ones, so the connection is always
            // released.
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
