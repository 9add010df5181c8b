/*
 * Event carrying a single package entity through the generic DataLoadedEvent payload.
 */
package com.valvarel.genieplanner.eventbus.events;

public class PackageLoadedEvent extends DataLoadedEvent<com.valvarel.genieplanner.data.entities.Package> {

    public PackageLoadedEvent(com.valvarel.genieplanner.data.entities.Package data) {
        super(data);
    }
}
