package com.valvarel.genieplanner.utils;

import android.widget.TextView;

public class UIUtils {
    /**
     * Sets one text color on every given view. Views that a layout lacks (null) are skipped.
     */
    public static void updateTextColor(int color, TextView... textViews) {
        for (TextView textView : textViews) {
            if (textView != null) {
                textView.setTextColor(color);
            }
        }
    }
}
