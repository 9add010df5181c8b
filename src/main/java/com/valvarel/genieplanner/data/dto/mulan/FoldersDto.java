/*
 * Wraps the JSON folders array as Folder entities behind the shared list interface; entities has
 * no initializer, so it stays null until set.
 */
package com.valvarel.genieplanner.data.dto.mulan;

import com.valvarel.genieplanner.data.entities.Folder;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FoldersDto implements IMulanDto<Folder> {
    @SerializedName("folders")
    public List<Folder> entities;

    @Override
    public List<Folder> getEntities() {
        return entities;
    }
}
