/*
 * Wraps id-and-hash pairs so that Gson writes them as one JSON array under the "teams" key.
 */
package com.valvarel.genieplanner.data.dto.compare.request;

import com.valvarel.genieplanner.data.dto.compare.EntityComparisonDto;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TeamsCompareAllRequestDto {

    @SerializedName("teams")
    public List<EntityComparisonDto> entitiesComparisonData = new ArrayList<>();

    /**
     * Stores the passed list by reference, so later edits to that list change what gets
     * serialized.
     */
    public TeamsCompareAllRequestDto(List<EntityComparisonDto> entities) {
        this.entitiesComparisonData = entities;
    }
}
