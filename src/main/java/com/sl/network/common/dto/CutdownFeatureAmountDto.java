package com.sl.network.common.dto;

import com.sl.network.BaseDto;

/**
 * Uses up amount of the logged-in user's count-limited feature.
 */
public class CutdownFeatureAmountDto extends BaseDto {

    /**
     * Gson turns the field names into the JSON keys.
     */
    private final String feature;
    private final int amount;

    public CutdownFeatureAmountDto(String feature, int amount) {
        this.feature = feature;
        this.amount = amount;
    }
}
