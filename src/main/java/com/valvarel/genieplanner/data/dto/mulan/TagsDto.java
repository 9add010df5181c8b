/*
 * Wraps the JSON tags array as Tag entities behind the shared list interface; entities stays null
 * until deserialization sets it.
 */
package com.valvarel.genieplanner.data.dto.mulan;

import com.valvarel.genieplanner.data.entities.Tag;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TagsDto implements IMulanDto<Tag> {
    @SerializedName("tags")
    public List<Tag> entities;

    @Override
    public List<Tag> getEntities() {
        return entities;
    }
}
