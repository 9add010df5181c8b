/*
 * Event carrying a list of teams through the generic DataLoadedEvent payload.
 */
package com.valvarel.genieplanner.eventbus.events;

import com.valvarel.genieplanner.data.entities.Team;

import java.util.List;

public class TeamsLoadedEvent extends DataLoadedEvent<List<Team>> {

    public TeamsLoadedEvent(List<Team> data) {
        super(data);
    }

}
