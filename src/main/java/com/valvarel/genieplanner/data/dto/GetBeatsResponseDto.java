/*
 * Combines action requests, live beats and page counters in one response; it declares its own
 * pages field instead of extending AbstractPaginatedResponseDto.
 */
package com.valvarel.genieplanner.data.dto;

import com.valvarel.genieplanner.data.entities.ActionRequest;
import com.valvarel.genieplanner.data.entities.LiveBeat;

import java.util.List;

//data object parsed from json response
public class GetBeatsResponseDto {
    public List<ActionRequest> actionRequests;
    public List<LiveBeat> liveBeats;
    public PaginationPagesDto pages;
}
