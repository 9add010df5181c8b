/*
 * Event carrying a list of attachments through the generic DataLoadedEvent payload read by
 * getData.
 */
package com.valvarel.genieplanner.eventbus.events;

import com.valvarel.genieplanner.data.entities.Attachment;

import java.util.List;

public class AttachmentsLoadedEvent extends DataLoadedEvent<List<Attachment>> {

    public AttachmentsLoadedEvent(List<Attachment> data) {
        super(data);
    }
}
