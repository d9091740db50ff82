package com.sl.network.common.dto;

import com.sl.network.BaseDto;

/**
 * Register / login (user name and password) and account deletion (password only).
 */
public class UserDto extends BaseDto {

    /**
     * userName is null for account deletion; Gson leaves null fields out by default.
     */
    private final String userName;
    private final String password;

    public UserDto(String userName, String password) {
        this.userName = userName;
        this.password = password;
    }
}
