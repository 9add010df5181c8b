/*
 * Event wrapping one Retrofit error, stored in a final public field.
 */
package com.valvarel.genieplanner.eventbus.events;

import retrofit.RetrofitError;

public class ApiCallErrorEvent {

    public final RetrofitError retrofitError;

    public ApiCallErrorEvent(RetrofitError error) {
        this.retrofitError = error;
    }
}
