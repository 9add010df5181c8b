/*
 * Records which distinct event classes have arrived and reports when their number reaches the
 * count given at construction; repeated events of one class are ignored, and the handled flag is
 * separate state that only the caller sets.
 */
package com.valvarel.genieplanner.utils;

import java.util.ArrayList;
import java.util.List;

public class UniqueEventsCounter {

    private int uniqueEventsNumber;
    private List<Class> receivedEventsClasses;

    private boolean eventsHandled;

    public boolean allEventsReceived() {
        return receivedEventsClasses.size() == uniqueEventsNumber;
    }

    public void onEvent(Object event) {
        Class clazz = event.getClass();

        // Matches by exact runtime class, so subclasses count separately.
        if (!receivedEventsClasses.contains(clazz)) {
            receivedEventsClasses.add(clazz);
        }

    }



    public UniqueEventsCounter(int uniqueEventsNumber) {
        eventsHandled = false;
        receivedEventsClasses = new ArrayList<>();
        this.uniqueEventsNumber = uniqueEventsNumber;
    }

    public boolean isEventsHandled() {
        return eventsHandled;
    }

    public void setEventsHandled(boolean eventsHandled) {
        this.eventsHandled = eventsHandled;
    }
}
