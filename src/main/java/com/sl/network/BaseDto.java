package com.sl.network;

/**
 * Base of every request body sent to the backend; a plain instance is sent as an empty JSON object.
 */
public class BaseDto {

    /**
     * Sent as the body of calls that take no parameters.
     */
    public BaseDto() {
    }
}
