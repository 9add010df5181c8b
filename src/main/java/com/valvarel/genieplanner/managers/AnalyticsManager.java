/*
 * Builds the properties for each tracked event and hands them to a Mixpanel instance created from
 * the token in the app's string resources. trackEvent always adds the stored user id. For a
 * non-zero project id it also adds that id and the user's role from UserRolesManager.
 * configureAnalytics ties later events to a user id, and resetAnalytics clears that link.
 */
package com.valvarel.genieplanner.managers;

import android.content.Context;

import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.valvarel.genieplanner.GeniePlannerPreferences;
import com.valvarel.genieplanner.R;
import com.valvarel.genieplanner.utils.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Business events (login, dashboard view, task changes...), sent to Mixpanel with the user's role in
 * the project the event belongs to. A project id of 0 means the event belongs to no project.
 */
public class AnalyticsManager {

    private final MixpanelAPI mixpanelAPI;
    private final UserRolesManager userRolesManager;
    private final GeniePlannerPreferences preferences;

    public AnalyticsManager(Context context, UserRolesManager userRolesManager, GeniePlannerPreferences preferences) {
        this.mixpanelAPI = MixpanelAPI.getInstance(context, context.getString(R.string.mixpanel_token));
        this.userRolesManager = userRolesManager;
        this.preferences = preferences;
    }

    public void trackEvent(String eventName, long projectId) {
        JSONObject properties = new JSONObject();
        try {
            // A JSONException here is only logged, and the event is still sent with whatever
            // properties were added before the failure.
            properties.put("user_id", preferences.getUserId());
            if (projectId != 0L) {
                properties.put("project_id", projectId);
                // name() is called straight on the returned role, so getUserRoleForProject must
                // return a role for every non-zero project id passed in.
                properties.put("user_role", userRolesManager.getUserRoleForProject(projectId).name());
            }
        } catch (JSONException e) {
            Log.e(this, "Could not build the properties of " + eventName, e);
        }
        mixpanelAPI.track(eventName, properties);
    }

    public void configureAnalytics(long userId) {
        mixpanelAPI.identify(String.valueOf(userId));
    }

    public void resetAnalytics() {
        mixpanelAPI.reset();
    }
}
