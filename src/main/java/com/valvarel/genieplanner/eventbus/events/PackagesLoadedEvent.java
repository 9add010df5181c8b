/*
 * Event carrying a list of packages and a project id; unlike DocumentsLoadedEvent, its constructor
 * takes the list first.
 */
package com.valvarel.genieplanner.eventbus.events;

import java.util.List;

public class PackagesLoadedEvent extends DataLoadedEvent<List<com.valvarel.genieplanner.data.entities.Package>> {

    public long projectId;

    public PackagesLoadedEvent(List<com.valvarel.genieplanner.data.entities.Package> data, long projectId) {
        super(data);
        this.projectId = projectId;
    }
}
