package com.sl.network.constants;

/**
 * Keys of the backend's configs (the name is the key).
 * NEED_PAY: "true"/"false", whether features must be bought; FREE_TRIALS: free uses per feature.
 */
public enum SysConfigEnum {
    /**
     * The constant name is the config key, so renaming one breaks the lookup.
     */
    NEED_PAY,
    FREE_TRIALS
}
