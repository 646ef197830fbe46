/*
 * Runs Alipay app payment: pay calls PayTask.payV2 on a new worker thread and posts the
 * resultStatus string back to the main thread for the listener. The instance holds no state, so
 * the lazily created singleton only serves as a shared entry point.
 */
package com.example.lib_base.paysdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * 支付宝 App 支付
 */
public class AliPayUtils {

    /**
     * volatile together with the second null check inside the lock makes sure only one instance is
     * created and published fully built.
     */
    private static volatile AliPayUtils instance;

    public static AliPayUtils getInstance() {
        if (instance == null) {
            synchronized (AliPayUtils.class) {
                if (instance == null) {
                    instance = new AliPayUtils();
                }
            }
        }
        return instance;
    }

    /**
     * @param orderInfo       服务端签好的订单串
     * @param isShowPayLoading 是否显示支付宝的加载框
     * @param listener        主线程回调 resultStatus（9000 成功，6001 取消，其他失败）
     */
    public void pay(Activity activity, String orderInfo, boolean isShowPayLoading, AliPayListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                //支付接口必须在子线程调用
                Map<String, String> result = new PayTask(activity).payV2(orderInfo, isShowPayLoading);
                // Map.get returns null if the result has no resultStatus entry, and that null is
                // passed on to the listener.
                final String resultStatus = result.get("resultStatus");
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) listener.callBack(resultStatus);
                    }
                });
            }
        }).start();
    }

    public interface AliPayListener {
        void callBack(String resultStatus);
    }
}
