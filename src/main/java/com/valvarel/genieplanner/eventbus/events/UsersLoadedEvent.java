/*
 * Event carrying users as a general Collection rather than a List, so no order or index access is
 * promised.
 */
package com.valvarel.genieplanner.eventbus.events;

import com.valvarel.genieplanner.data.entities.User;

import java.util.Collection;

public class UsersLoadedEvent extends DataLoadedEvent<Collection<User>> {

    public UsersLoadedEvent(Collection<User> data) {
        super(data);
    }
}
