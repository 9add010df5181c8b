package com.valvarel.genieplanner.utils;

import android.app.Activity;

/**
 * Helpers bound to one activity. BaseActivity obtains one per activity.
 */
public class LUtils {

    private final Activity activity;

    private LUtils(Activity activity) {
        this.activity = activity;
    }

    public static LUtils getInstance(Activity activity) {
        return new LUtils(activity);
    }
}
