/*
 * Paged response whose beats are LiveBeat objects; getBeats hands back the same liveBeats list
 * instance, so callers work on the parsed data directly.
 */
package com.valvarel.genieplanner.data.dto;

import com.valvarel.genieplanner.data.entities.IBeatComponent;
import com.valvarel.genieplanner.data.entities.LiveBeat;

import java.util.List;

//data object parsed from json response
public class GetLiveBeatsResponseDto extends AbstractPaginatedResponseDto {
    public List<LiveBeat> liveBeats;

    @Override
    public List<? extends IBeatComponent> getBeats() {
        return liveBeats;
    }
}
