package com.valvarel.genieplanner.ui.widgets;

import android.graphics.drawable.GradientDrawable;

/**
 * Background of an auto-scheduled task that has no progress yet: a plain light grey rectangle,
 * with no progress layer.
 */
public class AutoScheduledTaskDrawable extends GradientDrawable {

    private static final int FILL_COLOR = 0xFFE0E0E0;

    public AutoScheduledTaskDrawable() {
        setShape(RECTANGLE);
        setColor(FILL_COLOR);
    }
}
