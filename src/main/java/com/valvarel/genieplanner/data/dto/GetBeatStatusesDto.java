package com.valvarel.genieplanner.data.dto;

import com.valvarel.genieplanner.data.entities.BeatStatus;

import java.util.ArrayList;
import java.util.List;

//data object parsed from json response
public class GetBeatStatusesDto {
    /**
     * Starts as an empty list, so a missing field gives an empty list rather than null.
     */
    public List<BeatStatus> beatsStatuses = new ArrayList<>();
}
