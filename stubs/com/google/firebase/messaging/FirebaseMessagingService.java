// Stand-in for Firebase Cloud Messaging's service (com.google.firebase:firebase-messaging). Real
// messages come from Google's push servers through Play services, which this machine cannot reach.
// This is a plain Service: whoever delivers a message (a test, or local code) starts or creates the
// service and calls onMessageReceived with a RemoteMessage built from a Bundle.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
