/*
 * Wraps id-and-hash pairs so that Gson writes them as one JSON array under the "folders" key.
 */
package com.valvarel.genieplanner.data.dto.compare.request;

import com.valvarel.genieplanner.data.dto.compare.EntityComparisonDto;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class FoldersCompareAllRequestDto {

    @SerializedName("folders")
    public List<EntityComparisonDto> entitiesComparisonData = new ArrayList<>();

    /**
     * Stores the passed list by reference, so later edits to that list change what gets
     * serialized.
     */
    public FoldersCompareAllRequestDto(List<EntityComparisonDto> entities) {
        this.entitiesComparisonData = entities;
    }
}
