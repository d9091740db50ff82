/*
 * Carries an order's number and payment status, readable through getters only; nothing here sets
 * either field.
 */
package com.sl.network.common.vo;

import com.sl.network.constants.PayStatusEnum;

public class OrderVO {

    private String orderNo;
    private PayStatusEnum payStatus;

    public String getOrderNo() {
        return orderNo;
    }

    public PayStatusEnum getPayStatus() {
        return payStatus;
    }
}
