/*
 * Event carrying a beats response DTO and a project id in public, non-final fields set by its
 * constructor.
 */
package com.valvarel.genieplanner.eventbus.events;

import com.valvarel.genieplanner.data.dto.GetBeatsResponseDto;

public class BeatsLoadedEvent {

    public long projectId;

    public GetBeatsResponseDto responseDto;

    public BeatsLoadedEvent(long projectId, GetBeatsResponseDto responseDto) {
        this.projectId = projectId;
        this.responseDto = responseDto;
    }
}
