// Stand-in for Firebase Cloud Messaging's service (com.google.firebase:firebase-messaging). Real
// messages come from Google's push servers through Play services, which this machine cannot reach.
// This is a plain Service: whoever delivers a message (a test, or local code) starts or creates the
// service and calls onMessageReceived with a RemoteMessage built from a Bundle. A new token comes as
// a start whose intent carries it (see FirebaseInstanceId.start) and goes to onNewToken.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public static final String MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";
    public static final String EXTRA_TOKEN = "token";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.hasExtra(EXTRA_TOKEN)) {
            onNewToken(intent.getStringExtra(EXTRA_TOKEN));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
