/*
 * Keeps the session, FCM and notification values in one SharedPreferences. Each getter returns a
 * fixed default when its key is absent. Each setter writes one key with apply(), which updates the
 * in-memory map at once and the file in the background, so a read right after a write sees the new
 * value.
 */
package com.valvarel.genieplanner;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valvarel.genieplanner.fcm.NotificationData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Typed access to the values the app keeps in SharedPreferences: the session (user id and token),
 * the FCM registration and the stored push notifications.
 */
public class GeniePlannerPreferences {
    /**
     * These strings are the keys in the stored file. Renaming one makes the app read the default
     * instead of any value saved under the old name.
     */
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_FCM_REGISTRATION_ID = "fcm_registration_id";
    private static final String KEY_FCM_REGISTERED = "fcm_registered";
    private static final String KEY_NOTIFICATIONS = "notifications_json";
    private static final String KEY_RESUMING_FROM_NOTIFICATION = "resuming_from_notification";
    private static final String KEY_SLIDESHOW_SHOWN = "slideshow_shown";
    private static final String KEY_SIGNED_UP = "signed_up";

    private final SharedPreferences sharedPreferences;
    /**
     * A default Gson, not the snake_case one built for the API, so the notification JSON uses
     * NotificationData's Java field names.
     */
    private final Gson gson = new Gson();

    public GeniePlannerPreferences(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    /**
     * 0 while nobody is logged in.
     */
    public long getUserId() {
        return sharedPreferences.getLong(KEY_USER_ID, 0L);
    }

    public void setUserId(long userId) {
        sharedPreferences.edit().putLong(KEY_USER_ID, userId).apply();
    }

    /**
     * null while nobody is logged in.
     */
    public String getToken() {
        return sharedPreferences.getString(KEY_TOKEN, null);
    }

    public void setToken(String token) {
        sharedPreferences.edit().putString(KEY_TOKEN, token).apply();
    }

    public String getFcmRegistrationId() {
        // Returns "" when absent, not null as getToken does.
        return sharedPreferences.getString(KEY_FCM_REGISTRATION_ID, "");
    }

    public void setFcmRegistrationId(String fcmRegistrationId) {
        sharedPreferences.edit().putString(KEY_FCM_REGISTRATION_ID, fcmRegistrationId).apply();
    }

    public boolean isFcmRegistered() {
        return sharedPreferences.getBoolean(KEY_FCM_REGISTERED, false);
    }

    public void setIsFcmRegistered(boolean isFcmRegistered) {
        sharedPreferences.edit().putBoolean(KEY_FCM_REGISTERED, isFcmRegistered).apply();
    }

    /**
     * Stored notifications per project id. Never null: an empty map when none are stored.
     */
    public Map<Long, List<NotificationData>> getNotifications() {
        String json = sharedPreferences.getString(KEY_NOTIFICATIONS, null);
        if (json == null) {
            return new HashMap<>();
        }
        // JSON object keys are strings, so project ids are stored as {"42":[...]}, and Gson turns
        // them back into Long through the TypeToken. The anonymous subclass keeps the generic
        // type, which Java would otherwise erase.
        return gson.fromJson(json, new TypeToken<HashMap<Long, List<NotificationData>>>() {}.getType());
    }

    public void setNotifications(Map<Long, List<NotificationData>> notifications) {
        // Replaces the whole stored map. To add one notification, read the map, change it and
        // write it back.
        sharedPreferences.edit().putString(KEY_NOTIFICATIONS, gson.toJson(notifications)).apply();
    }

    public void removeNotificationsJson() {
        // After this, getNotifications returns an empty map again.
        sharedPreferences.edit().remove(KEY_NOTIFICATIONS).apply();
    }

    public boolean isResumingFromNotification() {
        return sharedPreferences.getBoolean(KEY_RESUMING_FROM_NOTIFICATION, false);
    }

    public void setIsResumingFromNotification(boolean isResumingFromNotification) {
        sharedPreferences.edit().putBoolean(KEY_RESUMING_FROM_NOTIFICATION, isResumingFromNotification).apply();
    }

    public boolean wasSlideshowShown() {
        return sharedPreferences.getBoolean(KEY_SLIDESHOW_SHOWN, false);
    }

    public void setWasSlideshowShown(boolean wasSlideshowShown) {
        sharedPreferences.edit().putBoolean(KEY_SLIDESHOW_SHOWN, wasSlideshowShown).apply();
    }

    public boolean gotSignedUp() {
        return sharedPreferences.getBoolean(KEY_SIGNED_UP, false);
    }

    public void setGotSignedUp(boolean gotSignedUp) {
        sharedPreferences.edit().putBoolean(KEY_SIGNED_UP, gotSignedUp).apply();
    }
}
