/*
 * Wraps the JSON documents array as Document entities behind the shared list interface; entities
 * has no initializer, so it stays null until set.
 */
package com.valvarel.genieplanner.data.dto.mulan;

import com.valvarel.genieplanner.data.entities.Document;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DocumentsDto implements IMulanDto<Document> {
    @SerializedName("documents")
    public List<Document> entities;

    @Override
    public List<Document> getEntities() {
        return entities;
    }
}
