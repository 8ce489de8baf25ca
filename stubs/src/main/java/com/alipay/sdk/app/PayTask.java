// Stand-in for Alipay's PayTask (com.alipay.sdk.app, Alipay SDK, not served by any registry). No Alipay can be reached
// here, so payV2 answers unpaid: resultStatus "6001", the user-cancelled status.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "Alipay is not available");
        return result;
    }
}
