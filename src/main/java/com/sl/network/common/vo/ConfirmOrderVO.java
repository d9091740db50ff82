package com.sl.network.common.vo;

/**
 * A created order: its number and what the pay SDK needs (Alipay order string or WeChat PayReq JSON).
 */
public class ConfirmOrderVO {

    /**
     * Filled by Gson from the response; there are no setters.
     */
    private String orderNo;
    private String paymentData;

    public String getOrderNo() {
        return orderNo;
    }

    public String getPaymentData() {
        return paymentData;
    }
}
