package com.valvarel.genieplanner.data.dto;

//data object parsed from json response
public class ErrorDto {
    /**
     * Holds the error text as received; null when the field is absent.
     */
    public String error;
}
