package com.valvarel.genieplanner.managers;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import org.json.JSONObject;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Sends the app's usage events to Mixpanel.
 */
@Singleton
public class MixPanelManager {

    @Inject
    MixpanelAPI mixpanelAPI;

    public void track(String eventName) {
        mixpanelAPI.track(eventName);
    }

    public void track(String eventName, JSONObject properties) {
        mixpanelAPI.track(eventName, properties);
    }

    /**
     * Ties the following events and the people profile to the given id.
     */
    public void identify(String distinctId) {
        mixpanelAPI.identify(distinctId);
        mixpanelAPI.getPeople().identify(distinctId);
    }
}
