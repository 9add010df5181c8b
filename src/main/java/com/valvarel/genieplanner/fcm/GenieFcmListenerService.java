/*
 * Firebase messaging service that is injected in onCreate and then handles two callbacks. Data
 * messages that carry an alert key go to NotificationsHandler; data without the key is only
 * logged. Each refreshed token is stored in the preferences.
 */
package com.valvarel.genieplanner.fcm;

import com.valvarel.genieplanner.GeniePlannerApplication;
import com.valvarel.genieplanner.GeniePlannerPreferences;
import com.valvarel.genieplanner.utils.Log;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import javax.inject.Inject;

/**
 * Receives FCM messages. Data messages carrying an alert key are handed to
 * NotificationsHandler, which creates a notification from them; refreshed tokens are stored
 * in the preferences.
 */

public class GenieFcmListenerService extends FirebaseMessagingService {

    @Inject NotificationsHandler notificationsManager;
    @Inject GeniePlannerPreferences preferences;

    @Override
    public void onCreate() {
        super.onCreate();
        // The framework creates the service with its no-arg constructor, so the fields are null
        // until this call; the callbacks below depend on it having run.
        GeniePlannerApplication.inject(GeniePlannerApplication.get(getApplication()), this);
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        String from = message.getFrom();
        Map data = message.getData();
        // This is read before the size check; on an empty data map it is just null, and the branch
        // below is skipped.
        Object alertKey = data.get(NotificationsHandler.ALERT_KEY);
        Log.d(this, "From: " + from);

        if (message.getData().size() > 0) {
            Log.d(this, "Message data payload: " + data);
            if(alertKey != null) {
                notificationsManager.createNotification(this, message);
            } else {
                Log.v(this, "Received unhandled notification");
            }
        }

        // A notification payload is only logged here; this method never builds a notification from
        // it.
        if (message.getNotification() != null) {
            Log.d(this, "Message Notification Body: " + message.getNotification().getBody());
        }
    }

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        Log.d(this, "Refreshed token: " + s);

        // Only saves the token; nothing in this method sends it to the back end.
        preferences.setFcmRegistrationId(s);
    }
}
