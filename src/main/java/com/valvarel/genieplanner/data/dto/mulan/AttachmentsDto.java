/*
 * Wraps the JSON attachments array as Attachment entities behind the shared list interface;
 * entities has no initializer, so it stays null until deserialization sets it.
 */
package com.valvarel.genieplanner.data.dto.mulan;

import com.valvarel.genieplanner.data.entities.Attachment;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AttachmentsDto implements IMulanDto<Attachment> {
    @SerializedName("attachments")
    public List<Attachment> entities;

    @Override
    public List<Attachment> getEntities() {
        return entities;
    }
}
