/*
 * Holds a compare-all reply: DocumentRelease entities read from "document_releases" and Long ids
 * from "deleted_document_releases", both exposed through the interface getters.
 */
package com.valvarel.genieplanner.data.dto.compare.response;

import com.valvarel.genieplanner.data.entities.DocumentRelease;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GetDocumentReleasesCompareAllResponseDto implements IGetCompareAllResponseDto<DocumentRelease> {

    @SerializedName("document_releases")
    List<DocumentRelease> documentRevisions = new ArrayList<>();

    @SerializedName("deleted_document_releases")
    List<Long> deletedDocumentReleases = new ArrayList<>();

    /**
     * Both getters return the live lists rather than copies, so a caller that edits one changes
     * this object.
     */
    @Override
    public List<DocumentRelease> getEntities() {
        return documentRevisions;
    }

    @Override
    public List<Long> getDeletedEntities() {
        return deletedDocumentReleases;
    }
}
