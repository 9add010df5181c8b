/*
 * Holds a list of tags that starts empty; unlike the wrapper DTOs, it does not implement the
 * shared list interface.
 */
package com.valvarel.genieplanner.data.dto.mulan;

import com.valvarel.genieplanner.data.entities.Tag;

import java.util.ArrayList;
import java.util.List;

public class TagsWTFDto {
    public List<Tag> tags;
    public TagsWTFDto(){
        tags = new ArrayList<>();
    }
}
