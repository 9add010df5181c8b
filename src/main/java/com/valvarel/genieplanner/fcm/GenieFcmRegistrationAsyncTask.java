package com.valvarel.genieplanner.fcm;

import android.app.Application;
import android.os.AsyncTask;

import com.valvarel.genieplanner.GeniePlannerApplication;
import com.valvarel.genieplanner.GeniePlannerPreferences;
import com.valvarel.genieplanner.data.dto.DeviceDto;
import com.valvarel.genieplanner.data.dto.ErrorDto;
import com.valvarel.genieplanner.data.dto.RegisterDeviceRequestDto;
import com.valvarel.genieplanner.network.api.NotificationsApi;
import com.valvarel.genieplanner.ui.errorhandler.BaseErrorHandler;
import com.valvarel.genieplanner.utils.Log;

import java.util.Random;

import javax.inject.Inject;

import retrofit.RetrofitError;

/**
 * Sends the FCM token passed as the first execute() argument to the back-end, with up to five
 * attempts. Success is recorded in preferences as the registered flag.
 */
public class GenieFcmRegistrationAsyncTask extends AsyncTask<String, Void, Void> {

    // Constants
    /**
     * Number of attempt to register with back-end.
     */
    private static final int MAX_ATTEMPTS = 5;

    /**
     * Initial delay before first retry, without jitter.
     */
    private static final int BACKOFF_MILLI_SECONDS = 2000;

    /**
     * Random generator for generate jitter delay.
     */
    private static final Random RANDOM = new Random();

    // Injected members
    @Inject NotificationsApi notificationsApi;
    @Inject GeniePlannerPreferences preferences;

    /**
     * Public Constructor.
     */
    public GenieFcmRegistrationAsyncTask(Application application) {
        // Inject members
        GeniePlannerApplication.inject(GeniePlannerApplication.get(application), this);
    }

    /**
     * Only token[0] is read. Any exception, including the error rethrown after the last attempt,
     * is logged here, and the task returns null.
     */
    @Override
    protected Void doInBackground(String... token) {
        try {
            // Send registration token to back-end.
            sendRegistrationId(token[0]);
        } catch (Exception e) {
            Log.e(this, "Error during registering with FCM", e);
        }
        return null;
    }

    /**
     * Attempt to send registration id to back-end with an exponential backoff strategy.
     */
    private void sendRegistrationId(String registrationId) {
        // Calculate delay for next attempt.
        long backoff = BACKOFF_MILLI_SECONDS + RANDOM.nextInt(1000);

        // Try to register a number of times.
        for (int i = 1; i <= MAX_ATTEMPTS; i++) {
            // Delays start at 2000–2999 ms and double each time. For example 2500, 5000, 10000 and
            // 20000 ms, so at most four sleeps before the fifth attempt.
            Log.v(this, "Attempt #" + i + " to register");

            // Checked before each attempt, so cancel() takes effect at the next attempt rather
            // than mid-request.
            if (isCancelled()) {
                Log.v(this, "Attempt #" + i + " was cancelled");
                return;
            }

            try {
                // Register the device.
                notificationsApi.registerDevice(new RegisterDeviceRequestDto(new DeviceDto(registrationId)));

                // Set only when registerDevice returns without a RetrofitError.
                preferences.setIsFcmRegistered(true);
                return;
            } catch (RetrofitError e) {
                // Stays null when there is no HTTP response or the body carries no error text.
                String errorMessage = null;
                if (e.getResponse() != null) {
                    ErrorDto errorDto = BaseErrorHandler.getErrorDto(e);
                    if (errorDto != null && errorDto.error != null) {
                        errorMessage = errorDto.error;

                        // When in some user's flows we try to register and do not have user details
                        if (e.getResponse().getStatus() == 401) {
                            // A 401 with an error body ends all attempts without rethrowing. The
                            // registered flag stays unset.
                            Log.e(this, "Application unauthorized - will retry after logging in...", e);
                            return;
                        } else {
                            Log.e(this, "Error during registering with FCM", e);
                        }
                    }
                }
                Log.e(this, "Error during registering with back-end attempt #" + i + " - error: " + errorMessage, e);

                // Last attempt failed: give up and pass the error on.
                if (i == MAX_ATTEMPTS) {
                    // The last failure is rethrown to doInBackground, which logs it. Earlier
                    // failures fall through to the sleep.
                    throw e;
                }
            }

            try {
                Log.v(this, "Sleeping for " + backoff + " ms before retry");
                // Never reached after the fifth attempt, because that attempt either returned or
                // rethrew.
                Thread.sleep(backoff);
            } catch (InterruptedException e1) {
                Log.d(this, "Thread interrupted: abort remaining retries!");
                // Restores the interrupt flag that catching the exception cleared.
                Thread.currentThread().interrupt();
            }

            // Increase backoff exponentially.
            backoff *= 2;
        }
    }

}
