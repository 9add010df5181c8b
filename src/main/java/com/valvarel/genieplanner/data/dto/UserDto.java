package com.valvarel.genieplanner.data.dto;

/**
 * The user sent by login (email and password) and by sign-up (all fields).
 */
public class UserDto {
    public String email;
    public String password;
    public String fullName;
    public String company;
    public String phoneNumberPrefix;
    public String phoneNumber;
}
