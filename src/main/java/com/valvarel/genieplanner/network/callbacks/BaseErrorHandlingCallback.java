/*
 * Abstract Retrofit callback whose failure path shows a long toast. The message is the general
 * error string, unless the failed call carried an HTTP response whose parsed ErrorDto has a
 * non-null error field, in which case that server text is shown instead. Subclasses supply the
 * success handling.
 */
package com.valvarel.genieplanner.network.callbacks;

import android.content.Context;
import android.widget.Toast;

import com.valvarel.genieplanner.R;
import com.valvarel.genieplanner.data.dto.ErrorDto;
import com.valvarel.genieplanner.ui.errorhandler.BaseErrorHandler;

import de.greenrobot.event.EventBus;

import retrofit.Callback;
import retrofit.RetrofitError;

public abstract class BaseErrorHandlingCallback<T> implements Callback<T> {

    private final Context context;
    private final EventBus eventBus;

    protected BaseErrorHandlingCallback(Context context, EventBus eventBus) {
        this.context = context;
        this.eventBus = eventBus;
    }

    @Override
    public void failure(RetrofitError error) {

        String errorMessage = context.getResources().getString(R.string.error_general);

        // Network and conversion failures arrive without a response, so only HTTP errors try to
        // parse an ErrorDto.
        if(error.getResponse() != null) {
            ErrorDto errorDto = BaseErrorHandler.getErrorDto(error);
            if (errorDto != null && errorDto.error != null) {
                errorMessage = errorDto.error;
            }
        }
        Toast.makeText(context.getApplicationContext(), errorMessage, Toast.LENGTH_LONG).show();
    }
}
