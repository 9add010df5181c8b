// Stand-in for Firebase Instance ID (com.google.firebase:firebase-iid). The real token is issued by
// Google's servers through Play services, which this machine cannot reach. Here the token is made
// locally: a random id generated once per process and kept for its lifetime. When the process starts
// (FirebaseInitProvider), the token is handed to the app's messaging service, as Play services does.
package com.google.firebase.iid;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessagingService;

import java.util.UUID;

public class FirebaseInstanceId {

    private static FirebaseInstanceId instance;

    private final String token = UUID.randomUUID().toString();

    private FirebaseInstanceId() {
    }

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    /** Starts the services that the manifest registers for messaging events with the new token. */
    public static void start(Context context) {
        String token = getInstance().getToken();
        Intent events = new Intent(FirebaseMessagingService.MESSAGING_EVENT).setPackage(context.getPackageName());
        for (ResolveInfo service : context.getPackageManager().queryIntentServices(events, 0)) {
            context.startService(new Intent(events).setClassName(context, service.serviceInfo.name)
                    .putExtra(FirebaseMessagingService.EXTRA_TOKEN, token));
        }
    }

    public String getToken() {
        return token;
    }

    /** The same token, as mixpanel-android asks for it. */
    public Task<InstanceIdResult> getInstanceId() {
        return new Task<>(() -> token);
    }
}
