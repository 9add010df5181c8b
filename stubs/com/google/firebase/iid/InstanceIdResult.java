// Stand-in for Firebase's InstanceIdResult (see FirebaseInstanceId in this package): the instance
// id and token that FirebaseInstanceId.getInstanceId() hands to Mixpanel.
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getId();

    String getToken();
}
