package com.valvarel.genieplanner.managers;

import com.valvarel.genieplanner.GeniePlannerPreferences;

import io.intercom.android.sdk.Intercom;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The support chat: registers the logged-in user with Intercom and opens the messenger.
 */
@Singleton
public class IntercomManager {

    @Inject
    GeniePlannerPreferences preferences;

    public void login() {
        Intercom.client().registerIdentifiedUser(String.valueOf(preferences.getUserId()));
    }

    public void logout() {
        Intercom.client().logout();
    }

    public void openIntercomActivity() {
        Intercom.client().displayMessenger();
    }
}
