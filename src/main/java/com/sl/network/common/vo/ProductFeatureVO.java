package com.sl.network.common.vo;

import com.sl.network.constants.ExpireUnitEnum;

/**
 * One feature a product grants: a number of uses (limitAmount), a period (limitExpireTime), or,
 * with neither, for good.
 */
public class ProductFeatureVO {

    private String feature;
    private boolean limitAmount;
    private int amount;
    private boolean limitExpireTime;
    private int expireLength;
    private ExpireUnitEnum expireUnit;

    public String getFeature() {
        return feature;
    }

    public boolean isLimitAmount() {
        return limitAmount;
    }

    /**
     * The count comes out as text for display; the number itself has no getter.
     */
    public String getAmountDesc() {
        return String.valueOf(amount);
    }

    public boolean isLimitExpireTime() {
        return limitExpireTime;
    }

    public int getExpireLength() {
        return expireLength;
    }

    public ExpireUnitEnum getExpireUnit() {
        return expireUnit;
    }
}
