package com.valvarel.genieplanner.fcm;

import android.app.IntentService;
import android.content.Intent;

import com.valvarel.genieplanner.GeniePlannerApplication;

import javax.inject.Inject;

/**
 * Intent service for removing saved notifications when any notification is dismissed from the
 * notification shade.
 */
public class NotificationCancelledIntentService extends IntentService {

    // Injected members
    @Inject NotificationsHandler notificationsHandler;

    public NotificationCancelledIntentService() {
        // IntentService uses this name for its worker thread.
        super("NotificationCancelledIntentService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Injected in onCreate so the handler is set before any onHandleIntent call.
        GeniePlannerApplication.inject(GeniePlannerApplication.get(getApplication()), this);
    }

    /**
     * Runs on the worker thread. The intent's content is not read, so every dismissal has the same
     * effect.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        // Deletes the saved notifications of all projects.
        notificationsHandler.clearNotifications(this);
    }

}
