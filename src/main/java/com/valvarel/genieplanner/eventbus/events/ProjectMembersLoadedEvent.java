/*
 * Event carrying a list of project members through the generic DataLoadedEvent payload read by
 * getData.
 */
package com.valvarel.genieplanner.eventbus.events;

import com.valvarel.genieplanner.data.entities.ProjectMember;

import java.util.List;

public class ProjectMembersLoadedEvent extends DataLoadedEvent<List<ProjectMember>> {

    public ProjectMembersLoadedEvent(List<ProjectMember> data) {
        super(data);
    }

}
