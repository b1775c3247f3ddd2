// Plain stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app), written for this project: it makes no
// payment. Every order comes back unpaid, as if the user had cancelled (resultStatus 6001).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "no payment service is present");
        result.put("result", "");
        return result;
    }
}
