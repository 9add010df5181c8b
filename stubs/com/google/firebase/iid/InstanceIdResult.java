// Stand-in for Firebase Instance ID (see FirebaseInstanceId): the result mixpanel-android reads the
// push token from.
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getToken();
}
