/*
 * Holds one reply's code, message and data. Gson fills the fields through the no-argument
 * constructor, while ok and fail build replies on the device.
 */
package com.sl.network;

/**
 * Envelope of every backend answer: {"code":200,"message":"...","data":...}. Only code 200 is success.
 */
public class ApiResponse<T> {

    public static final int SUCCESS_CODE = 200;
    /**
     * fail marks replies made on the device with this code, so success() is false for them.
     */
    public static final int FAIL_CODE = -1;

    private int code;
    private String message;
    private T data;

    public ApiResponse() {
    }

    public ApiResponse(int code, String message, T data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    public static <T> ApiResponse<T> ok() {
        return new ApiResponse<>(SUCCESS_CODE, "ok", null);
    }

    public static <T> ApiResponse<T> fail(String message) {
        return new ApiResponse<>(FAIL_CODE, message, null);
    }

    /**
     * An unset code of 0 also counts as failure.
     */
    public boolean success() {
        return code == SUCCESS_CODE;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
