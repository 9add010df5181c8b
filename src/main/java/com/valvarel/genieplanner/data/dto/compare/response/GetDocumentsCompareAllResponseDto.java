/*
 * Holds a compare-all reply: Document entities plus the Long ids under "deleted_documents", both
 * read through the interface getters.
 */
package com.valvarel.genieplanner.data.dto.compare.response;

import com.valvarel.genieplanner.data.entities.Document;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GetDocumentsCompareAllResponseDto implements IGetCompareAllResponseDto<Document>{

    List<Document> documents = new ArrayList<>();

    @SerializedName("deleted_documents")
    List<Long> deletedDocuments = new ArrayList<>();

    @Override
    public List<Document> getEntities() {
        return documents;
    }

    @Override
    public List<Long> getDeletedEntities() {
        return deletedDocuments;
    }
}
