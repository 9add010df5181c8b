/*
 * Request body that nests a UserDto under the field user.
 */
package com.valvarel.genieplanner.data.dto;

public class LoginRequestDto {
    public UserDto user;

    public LoginRequestDto(UserDto user) {
        this.user = user;
    }
}
