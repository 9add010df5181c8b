/*
 * Event carrying a list of folders through the generic DataLoadedEvent payload read by getData.
 */
package com.valvarel.genieplanner.eventbus.events;

import com.valvarel.genieplanner.data.entities.Folder;

import java.util.List;

public class FoldersLoadedEvent extends DataLoadedEvent<List<Folder>> {

    public FoldersLoadedEvent(List<Folder> data) {
        super(data);
    }
}
