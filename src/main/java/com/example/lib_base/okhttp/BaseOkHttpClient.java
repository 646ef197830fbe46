/*
 * Builds one OkHttp request from the builder's url, method and parameters, and sends it on the
 * shared static client. The outcome reaches the caller's BaseCallBack on the main thread. The
 * response body is read on OkHttp's worker thread before posting, so the main-thread runnable
 * works only with the status code and the text. When the callback's mType is a concrete type other
 * than String or Object, that text is parsed with a new Gson.
 */
package com.example.lib_base.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.example.lib_base.constant.AppConfig;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * description: OkHttp 封装，链式调用：newBuilder().addParam().get()/post().url().build().enqueue(callBack)
 * 回调在主线程：HTTP 200 → onSuccess(body)，其他状态码 → onError(code)，网络异常或结果无法解析 → onFailure
 */
public class BaseOkHttpClient {

    /**
     * One client serves every request, so connections and threads are shared. Connects time out
     * after 10 s and reads after 20 s.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .build();
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private final Builder builder;

    private BaseOkHttpClient(Builder builder) {
        this.builder = builder;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public void enqueue(final BaseCallBack callBack) {
        // buildRequest runs here on the calling thread, so a malformed GET url makes HttpUrl.get
        // throw before anything is queued.
        CLIENT.newCall(buildRequest()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                HANDLER.post(() -> callBack.onFailure(call, e));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final int code = response.code();
                // The body is read fully as text here; a missing body becomes the empty string.
                final String body = response.body() == null ? "" : response.body().string();
                HANDLER.post(() -> {
                    if (code == 200) {
                        // A null, String or Object mType means the caller wants the raw text, so
                        // no parsing is done.
                        if (callBack.mType == null || callBack.mType == String.class || callBack.mType == Object.class) {
                            callBack.onSuccess(body);
                        } else {
                            Object result;
                            try {
                                result = new Gson().fromJson(body, callBack.mType);
                            } catch (JsonParseException e) {
                                callBack.onFailure(call, new IOException(e));
                                return;
                            }
                            callBack.onSuccess(result);
                        }
                    } else {
                        callBack.onError(code);
                    }
                });
            }
        });
    }

    private Request buildRequest() {
        // Paths without an http prefix are appended to AppConfig.HTTP_URL. For example,
        // ApiRoute.USER_INFO becomes HTTP_URL followed by /api/user/info, while full http or https
        // urls pass unchanged.
        String url = builder.url.startsWith("http") ? builder.url : AppConfig.HTTP_URL + builder.url;
        Request.Builder request = new Request.Builder();
        if (builder.isPost) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, Object> param : builder.params.entrySet()) {
                // Every value goes through String.valueOf, so numbers become their decimal text
                // and a null value is sent as the text null.
                form.add(param.getKey(), String.valueOf(param.getValue()));
            }
            request.url(url).post(form.build());
        } else {
            HttpUrl.Builder httpUrl = HttpUrl.get(url).newBuilder();
            for (Map.Entry<String, Object> param : builder.params.entrySet()) {
                httpUrl.addQueryParameter(param.getKey(), String.valueOf(param.getValue()));
            }
            request.url(httpUrl.build()).get();
        }
        return request.build();
    }

    public static class Builder {
        private String url = "";
        private boolean isPost;
        /**
         * Keeps insertion order for the form or query string. Adding a key twice replaces the
         * value but keeps the first position.
         */
        private final Map<String, Object> params = new LinkedHashMap<>();

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder get() {
            isPost = false;
            return this;
        }

        public Builder post() {
            isPost = true;
            return this;
        }

        public Builder addParam(String key, Object value) {
            params.put(key, value);
            return this;
        }

        public BaseOkHttpClient build() {
            return new BaseOkHttpClient(this);
        }
    }
}
