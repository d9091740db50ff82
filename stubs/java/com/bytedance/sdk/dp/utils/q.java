// Stand-in for a type of the ByteDance content SDK (dpsdk_live) that the committed
// com.bytedance.sdk.dp.proguard.aa classes call. This is a stand-in, not the SDK: plain, with only
// the members those classes use.
package com.bytedance.sdk.dp.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** Count formatting. */
public class q {
    /** The count as is below 10000, else in units of 10000 ("万") with up to `scale` decimals. */
    public static String a(long count, int scale) {
        if (count < 10000) return String.valueOf(count);
        BigDecimal wan = BigDecimal.valueOf(count).divide(BigDecimal.valueOf(10000), scale, RoundingMode.DOWN);
        return wan.stripTrailingZeros().toPlainString() + "万";
    }
}
