/*
 * Paged response whose beats are ProjectBeat objects; getBeats returns the projectBeats field
 * itself, so any change to the returned list affects this response.
 */
package com.valvarel.genieplanner.data.dto;

import com.valvarel.genieplanner.data.entities.IBeatComponent;
import com.valvarel.genieplanner.data.entities.ProjectBeat;

import java.util.List;

//data object parsed from json response
public class GetProjectBeatsResponseDto extends AbstractPaginatedResponseDto {
    public List<ProjectBeat> projectBeats;

    @Override
    public List<? extends IBeatComponent> getBeats() {
        return projectBeats;
    }
}
