package com.valvarel.genieplanner.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import com.valvarel.genieplanner.utils.Log;

/**
 * A ListView for adapters whose data may change before they notify it. ListView throws an
 * IllegalStateException when it lays out such an adapter; here that layout pass is skipped and the
 * exception logged, and the list lays out again once the adapter notifies the change.
 */
public class ISExceptionSwallowingListView extends ListView {

    public ISExceptionSwallowingListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void layoutChildren() {
        try {
            super.layoutChildren();
        } catch (IllegalStateException e) {
            Log.e(this, "Swallowed adapter change without notification", e);
        }
    }
}
