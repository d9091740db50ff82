// Stand-in for PayTask of the Alipay SDK (alipaysdk). This is a billing stand-in, not the SDK: no
// payment is ever made; every call answers resultStatus 6001 (not paid) unless a test's own call
// to answerInTests sets another answer.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile String answer = "6001";

    public PayTask(Activity activity) {
    }

    /** Tests only: the resultStatus that payV2 answers from now on ("9000" paid, "6001" not paid). */
    public static void answerInTests(String resultStatus) {
        answer = resultStatus;
    }

    /** Answers {resultStatus=6001 or the test's answer, memo=..., result=""}. */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        // orderInfo is ignored here; the SDK's payV2 runs the payment it describes.
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", answer);
        result.put("memo", "9000".equals(answer) ? "" : "未支付（支付宝替身，不付款）");
        result.put("result", "");
        return result;
    }
}
