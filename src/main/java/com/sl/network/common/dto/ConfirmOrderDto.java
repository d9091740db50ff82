/*
 * Request body for placing an order; its six final fields are set once by the constructor and,
 * having no getters, reach the backend only through field serialization.
 */
package com.sl.network.common.dto;

import com.sl.network.BaseDto;
import com.sl.network.constants.PayTypeEnum;

import java.math.BigDecimal;

/**
 * Places an order for a product; the backend checks the price against the product's.
 */
public class ConfirmOrderDto extends BaseDto {

    private final String sku;
    private final PayTypeEnum payType;
    private final String title;
    private final String desc;
    /**
     * BigDecimal keeps a price such as 9.90 exact.
     */
    private final BigDecimal price;
    private final String remark;

    public ConfirmOrderDto(String sku, PayTypeEnum payType, String title, String desc, BigDecimal price, String remark) {
        this.sku = sku;
        this.payType = payType;
        this.title = title;
        this.desc = desc;
        this.price = price;
        this.remark = remark;
    }
}
