package com.valvarel.genieplanner.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import com.valvarel.genieplanner.GeniePlannerPreferences;

public class ApplicationUtils {

    private ApplicationUtils() {}

    /**
     * Value of the Authorization header: the token returned by the login call, sent as is.
     */
    public static String getAuthenticationToken(GeniePlannerPreferences preferences) {
        return preferences.getToken();
    }

    /**
     * The manifest's versionName, or an empty string when the package info can't be read.
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(Log.STATIC_CTX, "Version name not found", e);
            return "";
        }
    }
}
