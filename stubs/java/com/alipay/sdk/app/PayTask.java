/**
 * Stand-in for the Alipay payment SDK's PayTask (billing service, not rebuilt): no payment can be made here,
 * so every payV2 answers unpaid, resultStatus "6001" (用户中途取消).
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户中途取消");
        return result;
    }
}
