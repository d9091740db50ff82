// Stand-in for PayTask of the Alipay SDK (alipaysdk). This is a billing stand-in, not the SDK: no
// payment is ever made; every call answers resultStatus 6001 (not paid).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /** Always answers not paid: {resultStatus=6001, memo=..., result=""}. */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "未支付（支付宝替身，不付款）");
        result.put("result", "");
        return result;
    }
}
