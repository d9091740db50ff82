/*
 * Names the two app payment methods the code tells apart.
 */
package com.sl.network.constants;

public enum PayTypeEnum {
    ALIPAY_APP,
    WXPAY_APP
}
