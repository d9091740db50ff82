/*
 * Request body naming one order by its number, set once at construction.
 */
package com.sl.network.common.dto;

import com.sl.network.BaseDto;

public class OrderStatusDto extends BaseDto {

    private final String orderNo;

    public OrderStatusDto(String orderNo) {
        this.orderNo = orderNo;
    }
}
