package com.sl.network.common.vo;

/**
 * A feature the backend granted the user: uses left (when limitAmount) and the end of its period
 * in epoch milliseconds (when limitExpireTime).
 */
public class UserFeatureVO {

    private String feature;
    private boolean limitAmount;
    private int amount;
    private boolean limitExpireTime;
    private long expireTime;

    public String getFeature() {
        return feature;
    }

    /** Usable: uses left if counted, not yet expired if timed. */
    public boolean isValid(long now) {
        // Example: limitAmount with amount 0 is invalid at any time, and an expireTime equal to
        // now already counts as expired.
        return (!limitAmount || amount > 0) && (!limitExpireTime || expireTime > now);
    }
}
