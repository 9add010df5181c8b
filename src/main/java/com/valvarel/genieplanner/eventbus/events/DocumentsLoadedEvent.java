/*
 * Event carrying a list of documents through the generic payload, plus a public, non-final project
 * id.
 */
package com.valvarel.genieplanner.eventbus.events;

import com.valvarel.genieplanner.data.entities.Document;

import java.util.List;

public class DocumentsLoadedEvent extends DataLoadedEvent<List<Document>> {

    public long projectId;

    public DocumentsLoadedEvent(long projectId, List<Document> data) {
        super(data);
        this.projectId = projectId;
    }
}
