package com.valvarel.genieplanner.ui.utils;

import android.content.Context;
import android.util.TypedValue;

public class DpiUtils {
    /**
     * Converts density-independent pixels to pixels for the screen of the given context, rounded
     * to the nearest pixel.
     */
    public static int toPixels(int dp, Context context) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }
}
