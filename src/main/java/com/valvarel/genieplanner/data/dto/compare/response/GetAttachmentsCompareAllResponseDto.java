/*
 * Holds a compare-all reply: Attachment entities plus the Long ids under "deleted_attachments",
 * both read through the interface getters.
 */
package com.valvarel.genieplanner.data.dto.compare.response;

import com.valvarel.genieplanner.data.entities.Attachment;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GetAttachmentsCompareAllResponseDto implements IGetCompareAllResponseDto<Attachment> {

    List<Attachment> attachments = new ArrayList<>();

    @SerializedName("deleted_attachments")
    List<Long> deletedAttachments = new ArrayList<>();


    @Override
    public List<Attachment> getEntities() {
        return attachments;
    }

    @Override
    public List<Long> getDeletedEntities() {
        return deletedAttachments;
    }
}
