/*
 * Wraps the JSON document_revisions array as DocumentRevision entities behind the shared list
 * interface; entities has no initializer, so it stays null until deserialization sets it.
 */
package com.valvarel.genieplanner.data.dto.mulan;

import com.valvarel.genieplanner.data.entities.DocumentRevision;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DocumentRevisionsDto implements IMulanDto<DocumentRevision> {
    @SerializedName("document_revisions")
    public List<DocumentRevision> entities;

    @Override
    public List<DocumentRevision> getEntities() {
        return entities;
    }
}
