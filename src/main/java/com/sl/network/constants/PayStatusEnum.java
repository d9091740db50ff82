/*
 * The four payment states an order can report through OrderVO's payStatus.
 */
package com.sl.network.constants;

public enum PayStatusEnum {
    PENDING,
    PAID,
    REFUNDED,
    CLOSED
}
