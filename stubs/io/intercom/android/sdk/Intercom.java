// Stands in for the Intercom Android SDK (io.intercom.android.sdk), the client of Intercom's hosted
// support chat. The hosted service and its SDK can't be had on this machine, so this plain stand-in
// keeps only what IntercomManager calls: it remembers the registered user and, instead of opening
// the messenger, tells the user that the support chat isn't available here.
package io.intercom.android.sdk;

import android.app.Application;
import android.widget.Toast;

public class Intercom {

    private static Intercom client;

    private final Application application;
    private String userId;

    private Intercom(Application application) {
        this.application = application;
    }

    public static synchronized void initialize(Application application) {
        client = new Intercom(application);
    }

    public static synchronized Intercom client() {
        if (client == null) {
            throw new IllegalStateException("Intercom.initialize(Application) must be called first");
        }
        return client;
    }

    public void registerIdentifiedUser(String userId) {
        this.userId = userId;
    }

    public void logout() {
        userId = null;
    }

    public void displayMessenger() {
        Toast.makeText(application, "The support chat isn't available on this machine.", Toast.LENGTH_LONG).show();
    }
}
