/*
 * Performs one blocking GET when started as a thread and reports the whole response body, decoded
 * as UTF-8, to the given handler, which receives it on that handler's own thread.
 */
package com.example.lib_base.service;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * description: 子线程 GET 请求，结果以 what=1、"msg" 交给 handler，失败时发 what=0
 */
public class HttpService extends Thread {

    private final String url;
    private final Handler handler;

    public HttpService(String url, Handler handler) {
        this.url = url;
        this.handler = handler;
    }

    @Override
    public void run() {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            // HttpURLConnection throws here for HTTP error statuses such as 404, so those also end
            // in the what=0 message.
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Copies in 4096-byte chunks until read returns -1, so bodies of any length are
            // collected in memory before decoding.
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            in.close();
            Message message = Message.obtain(handler, 1);
            Bundle bundle = new Bundle();
            bundle.putString("msg", out.toString("UTF-8"));
            message.setData(bundle);
            handler.sendMessage(message);
        } catch (Exception e) {
            e.printStackTrace();
            handler.sendEmptyMessage(0);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
