/*
 * Event carrying a list of projects through the generic DataLoadedEvent payload read by getData.
 */
package com.valvarel.genieplanner.eventbus.events;

import com.valvarel.genieplanner.data.entities.Project;

import java.util.List;

public class ProjectsLoadedEvent extends DataLoadedEvent<List<Project>> {

    public ProjectsLoadedEvent(List<Project> data) {
        super(data);
    }
}
