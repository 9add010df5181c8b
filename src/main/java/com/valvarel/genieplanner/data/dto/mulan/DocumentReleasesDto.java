/*
 * Wraps the JSON document_releases array as DocumentRelease entities behind the shared list
 * interface; entities has no initializer, so it stays null until deserialization sets it.
 */
package com.valvarel.genieplanner.data.dto.mulan;

import com.valvarel.genieplanner.data.entities.DocumentRelease;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DocumentReleasesDto implements IMulanDto<DocumentRelease> {
    @SerializedName("document_releases")
    public List<DocumentRelease> entities;

    @Override
    public List<DocumentRelease> getEntities() {
        return entities;
    }
}
