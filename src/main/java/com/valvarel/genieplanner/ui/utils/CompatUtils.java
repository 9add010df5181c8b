/*
 * Finds the TextInputLayout that wraps an edit view by checking the direct parent and then the
 * grandparent, returning null if neither is one.
 */
package com.valvarel.genieplanner.ui.utils;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.view.ViewParent;

public class CompatUtils {
    public static TextInputLayout getTextInputLayout(View editView) {
        // Two hops cover the view sitting directly in the layout or inside one intermediate
        // container.
        int maxLoops = 2;
        for (int i = 0; i < maxLoops; i++) {
            ViewParent viewParent = editView.getParent();
            if (viewParent instanceof TextInputLayout) {
                return (TextInputLayout) viewParent;
            }
            editView = (View) viewParent;
        }
        return null;
    }
}
