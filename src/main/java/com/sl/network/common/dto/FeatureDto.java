package com.sl.network.common.dto;

import com.sl.network.BaseDto;

/**
 * Asks for the products that sell one feature.
 */
public class FeatureDto extends BaseDto {

    /**
     * ProductViewModel fills it with FeatureEnum.name().
     */
    private final String feature;

    public FeatureDto(String feature) {
        this.feature = feature;
    }
}
