/*
 * Abstract Retrofit callback for uploads whose failure path always shows the general error string
 * as a long toast, never the server's error text. It then prints the stack trace and posts an
 * ApiCallErrorEvent wrapping the RetrofitError on the event bus, so subscribers can react to the
 * failed call.
 */
package com.valvarel.genieplanner.network.callbacks;

import android.content.Context;
import android.widget.Toast;

import com.valvarel.genieplanner.R;
import com.valvarel.genieplanner.eventbus.events.ApiCallErrorEvent;

import de.greenrobot.event.EventBus;

import retrofit.Callback;
import retrofit.RetrofitError;

public abstract class BaseUploadErrorHandlingCallback<T> implements Callback<T> {

    private final Context context;
    private final EventBus eventBus;

    protected BaseUploadErrorHandlingCallback(Context context, EventBus eventBus) {
        this.context = context;
        this.eventBus = eventBus;
    }

    @Override
    public void failure(RetrofitError error) {

        String errorMessage = context.getResources().getString(R.string.error_general);
        Toast.makeText(context.getApplicationContext(), errorMessage, Toast.LENGTH_LONG).show();
        error.printStackTrace();
        eventBus.post(new ApiCallErrorEvent(error));
    }
}
