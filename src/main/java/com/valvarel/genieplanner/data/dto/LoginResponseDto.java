package com.valvarel.genieplanner.data.dto;

//data object parsed from json response
public class LoginResponseDto {
    /**
     * Both parts are null if the login response omits them.
     */
    public AuthenticationDto authentication;
    public IntercomDto intercom;
}
