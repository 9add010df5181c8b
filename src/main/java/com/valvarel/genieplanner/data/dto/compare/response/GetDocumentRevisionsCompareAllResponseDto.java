/*
 * Holds a compare-all reply: DocumentRevision entities read from "document_revisions" and Long ids
 * from "deleted_document_revisions", both exposed through the interface getters.
 */
package com.valvarel.genieplanner.data.dto.compare.response;

import com.valvarel.genieplanner.data.entities.DocumentRevision;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GetDocumentRevisionsCompareAllResponseDto implements IGetCompareAllResponseDto<DocumentRevision> {

    @SerializedName("document_revisions")
    List<DocumentRevision> documentRevisions = new ArrayList<>();

    @SerializedName("deleted_document_revisions")
    List<Long> deletedDocumentRevisions = new ArrayList<>();

    /**
     * Both getters return the live lists rather than copies, so a caller that edits one changes
     * this object.
     */
    @Override
    public List<DocumentRevision> getEntities() {
        return documentRevisions;
    }

    @Override
    public List<Long> getDeletedEntities() {
        return deletedDocumentRevisions;
    }
}
