/*
 * Event carrying a single user through the generic DataLoadedEvent payload.
 */
package com.valvarel.genieplanner.eventbus.events;

import com.valvarel.genieplanner.data.entities.User;

public class UserLoadedEvent extends DataLoadedEvent<User> {

    public UserLoadedEvent(User data) {
        super(data);
    }
}
