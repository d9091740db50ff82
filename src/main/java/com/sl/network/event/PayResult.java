package com.sl.network.event;

import java.util.Map;

/**
 * Reads the result map of Alipay's PayTask.payV2 (its "resultStatus": 9000 paid, 6001 cancelled, ...).
 */
public class PayResult {

    private final String resultStatus;

    public PayResult(Map<String, String> rawResult) {
        // A null map leaves the status null, so callers must handle null as well as unknown codes.
        resultStatus = rawResult == null ? null : rawResult.get("resultStatus");
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
