/*
 * Request body that nests a UserDto under the field user, assigned after construction.
 */
package com.valvarel.genieplanner.data.dto;

public class RegisterUserRequestDto {
    public UserDto user;
}
