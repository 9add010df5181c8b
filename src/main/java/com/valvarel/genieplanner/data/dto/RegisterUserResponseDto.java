package com.valvarel.genieplanner.data.dto;

//data object parsed from json response
public class RegisterUserResponseDto extends SendDataResponseDto {
    public AuthenticationDto authentication;
    public IntercomDto intercom;
    public long id;
}
