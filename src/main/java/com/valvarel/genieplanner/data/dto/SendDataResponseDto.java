package com.valvarel.genieplanner.data.dto;

import java.util.Map;

//data object parsed from json response
public class SendDataResponseDto {
    /**
     * status defaults to false; errors is null when the response omits it.
     */
    public boolean status;
    public Map<String, String[]> errors;
}
