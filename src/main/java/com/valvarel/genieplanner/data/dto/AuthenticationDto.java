package com.valvarel.genieplanner.data.dto;

//data object parsed from json response
public class AuthenticationDto {
    /**
     * userId is boxed, so it stays null if the response omits it.
     */
    public Long userId;
    public String token;
    public String uuid;
}
