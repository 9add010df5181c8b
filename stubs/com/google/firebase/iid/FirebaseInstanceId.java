// Stand-in for Firebase Instance ID (com.google.firebase:firebase-iid). The real token is issued by
// Google's servers through Play services, which this machine cannot reach. Here the token is made
// locally: a random id generated once per process and kept for its lifetime.
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;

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

    public String getToken() {
        return token;
    }

    /** The same token, as mixpanel-android asks for it. */
    public Task<InstanceIdResult> getInstanceId() {
        return new Task<>(() -> token);
    }
}
