/*
 * Generic base event holding one payload, set once at construction and returned by getData.
 */
package com.valvarel.genieplanner.eventbus.events;

public class DataLoadedEvent<T> {

    protected final T data;

    public DataLoadedEvent(T data) {
        this.data = data;
    }

    public T getData() {
        return data;

    }
}
