/*
 * Event carrying a list of document revisions through the generic DataLoadedEvent payload read by
 * getData.
 */
package com.valvarel.genieplanner.eventbus.events;

import com.valvarel.genieplanner.data.entities.DocumentRevision;

import java.util.List;

public class DocumentRevisionsLoadedEvent extends DataLoadedEvent<List<DocumentRevision>> {

    public DocumentRevisionsLoadedEvent(List<DocumentRevision> data) {
        super(data);
    }
}
