package com.valvarel.genieplanner.data.dto;

//data object parsed from json response
public class GetTokenResponseDto {
    /**
     * The token string as received; null if the field is missing.
     */
    public String token;
}
