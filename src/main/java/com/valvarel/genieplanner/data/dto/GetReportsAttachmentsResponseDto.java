package com.valvarel.genieplanner.data.dto;

import com.valvarel.genieplanner.data.entities.Attachment;

import java.util.List;

//data object parsed from json response
public class GetReportsAttachmentsResponseDto {
    /**
     * Null when the response omits attachments; there is no empty default.
     */
    public List<Attachment> attachments;
}
