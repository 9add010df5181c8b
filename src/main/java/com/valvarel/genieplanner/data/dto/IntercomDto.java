package com.valvarel.genieplanner.data.dto;

//data object parsed from json response
public class IntercomDto {
    /**
     * Read as-is from the response; this class never derives the value.
     */
    public String userHash;
}
