/*
 * A LinearLayoutManager that keeps the inherited layout behavior and differs only in turning off
 * predictive item animations. Its three constructors pass their arguments straight to the matching
 * superclass constructors.
 */
package com.valvarel.genieplanner.ui.layoutmanagers;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;

public class NpaLayoutManager extends LinearLayoutManager {

    public NpaLayoutManager(Context context) {
        super(context);
    }

    public NpaLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public NpaLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Disable predictive animations.
     */
    @Override
    public boolean supportsPredictiveItemAnimations() {
        // With false here, RecyclerView runs plain change animations instead of predictive ones.
        return false;
    }
}
