/*
 * Turns a Throwable into a user-facing string that subclasses present through displayError. The
 * general error string is the default, refined only for Retrofit errors, and server-supplied text
 * is first tried as a string resource name so it can be shown localized.
 */
package com.valvarel.genieplanner.ui.errorhandler;

import android.content.Context;

import com.valvarel.genieplanner.R;
import com.valvarel.genieplanner.data.dto.ErrorDto;
import com.valvarel.genieplanner.exceptions.InvalidSessionException;
import com.valvarel.genieplanner.utils.Log;

import retrofit.RetrofitError;

import java.util.Locale;

abstract public class BaseErrorHandler implements IErrorHandler {
    protected final Context context;

    protected BaseErrorHandler(Context context) {
        this.context = context;
    }

    /**
     * Checks in order: an InvalidSessionException cause with a message, a NETWORK failure, then a
     * response body parsing to ErrorDto with a non-null error; anything else, including
     * non-Retrofit throwables, gets the general message.
     */
    public String getErrorMessage(Throwable error) {
        String errorMessage = context.getResources().getString(R.string.error_general);

        if (error instanceof RetrofitError) {
            RetrofitError retrofitError = (RetrofitError)error;
            if(retrofitError.getCause() != null && retrofitError.getCause() instanceof InvalidSessionException && retrofitError.getCause().getMessage() != null) {
                errorMessage = attemptResolvingErrorMessageInternationalization(retrofitError.getCause().getMessage());
            } else if (retrofitError.getKind() == RetrofitError.Kind.NETWORK) {
                errorMessage = context.getResources().getString(R.string.error_network_unavailable);
            } else if (retrofitError.getResponse() != null) {
                ErrorDto dto = getErrorDto(retrofitError);
                if (dto != null && dto.error != null) {
                    errorMessage = attemptResolvingErrorMessageInternationalization(dto.error);
                }
            }
        }

        return errorMessage;
    }

    private String attemptResolvingErrorMessageInternationalization(String error) {
        // Example: "Invalid token." becomes "invalid_token"; with no string resource of that name,
        // getIdentifier returns 0 and the raw text is returned.
        String resource = error.replace(" ", "_").replace(".", "").replace(",", "").toLowerCase(Locale.ROOT);
        int id = context.getResources().getIdentifier(resource, "string", context.getPackageName());
        return id != 0 ? context.getResources().getString(id) : error;
    }

    /**
     * The error body as ErrorDto, or null when it cannot be converted, for example an HTML page.
     */
    public static ErrorDto getErrorDto(RetrofitError error) {
        ErrorDto dto = null;
        try {
            dto = (ErrorDto)error.getBodyAs(ErrorDto.class);
        } catch (Throwable t) {
            Log.e("BaseErrorHandler", "Error during ErrorDto extraction", t);
        }
        return dto;
    }
}
