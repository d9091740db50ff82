/*
 * Immutable payload holding a feedback title and content, both set once by the constructor.
 */
package com.sl.network.common.dto;

import com.sl.network.BaseDto;

public class AddFeedbackDto extends BaseDto {


    private final String title;
    private final String content;


    public AddFeedbackDto(String title, String content) {
        this.title = title;
        this.content = content;
    }
}
