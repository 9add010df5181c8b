/*
 * Carries tags and the ids of deleted tags from a compare-all response, read through the shared
 * generic interface like the team and user responses.
 */
package com.valvarel.genieplanner.data.dto.compare.response;

import com.valvarel.genieplanner.data.entities.Tag;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GetTagsCompareAllResponseDto implements IGetCompareAllResponseDto<Tag> {
    List<Tag> tags;
    @SerializedName("deleted_tags")
    List<Long> deletedTags;

    /**
     * Empty lists keep both getters non-null when the JSON omits a key and Gson builds the object
     * through this constructor.
     */
    public GetTagsCompareAllResponseDto(){
        tags = new ArrayList<>();
        deletedTags = new ArrayList<>();
    }

    @Override
    public List<Tag> getEntities() {
        return tags;
    }

    @Override
    public List<Long> getDeletedEntities() {
        return deletedTags;
    }
}
