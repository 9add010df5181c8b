/*
 * Event carrying a single project through the generic DataLoadedEvent payload.
 */
package com.valvarel.genieplanner.eventbus.events;

import com.valvarel.genieplanner.data.entities.Project;

public class ProjectLoadedEvent extends DataLoadedEvent<Project> {

    public ProjectLoadedEvent(Project data) {
        super(data);
    }
}
