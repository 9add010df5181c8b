/*
 * Wraps id-and-hash pairs so that Gson writes them as one JSON array under the "tags" key.
 */
package com.valvarel.genieplanner.data.dto.compare.request;

import com.valvarel.genieplanner.data.dto.compare.EntityComparisonDto;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TagsCompareAllRequestDto {

    @SerializedName("tags")
    public List<EntityComparisonDto> entitiesComparisonData = new ArrayList<>();

    /**
     * Keeps the caller's list itself, not a copy, in place of the empty initial list.
     */
    public TagsCompareAllRequestDto(List<EntityComparisonDto> entities) {
        this.entitiesComparisonData = entities;
    }
}
