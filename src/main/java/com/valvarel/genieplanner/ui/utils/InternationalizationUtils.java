/*
 * Looks up a string resource whose name is the given text with spaces turned into underscores,
 * e.g. "In progress" becomes "In_progress"; it returns null when no such resource exists.
 */
package com.valvarel.genieplanner.ui.utils;

import android.content.Context;

public class InternationalizationUtils {

    public static String getInternationalizationStringForName(Context context, final String name) {
        String descriptiveName = name.replace(" ", "_");

        int stringId = context.getResources().getIdentifier(descriptiveName, "string", context.getPackageName());
        if (stringId != 0) {
            return context.getResources().getString(stringId);
        }

        return null;
    }
}
