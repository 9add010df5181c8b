/*
 * Event carrying a list of tags through the generic DataLoadedEvent payload.
 */
package com.valvarel.genieplanner.eventbus.events;

import com.valvarel.genieplanner.data.entities.Tag;

import java.util.List;

public class TagsLoadedEvent extends DataLoadedEvent<List<Tag>> {

    public TagsLoadedEvent(List<Tag> data) {
        super(data);
    }
}
