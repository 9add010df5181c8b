package com.valvarel.genieplanner.data.dto;

import java.util.HashMap;

//data object parsed from json response
public class GetUnreadBeatsCountResponseDto {
    /**
     * Long keys map to Integer counts; starts empty when the field is absent.
     */
    public HashMap<Long, Integer> beatsCount = new HashMap<>();
}
