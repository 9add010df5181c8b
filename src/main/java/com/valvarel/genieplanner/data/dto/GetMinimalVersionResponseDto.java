package com.valvarel.genieplanner.data.dto;

//data object parsed from json response
public class GetMinimalVersionResponseDto {
    /**
     * The version string is kept exactly as received; it is null when absent.
     */
    public String version;
}
