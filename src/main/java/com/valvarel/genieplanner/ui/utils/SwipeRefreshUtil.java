/*
 * Sets the refresh colors on a SwipeRefreshLayout and links its pull-to-refresh gesture to a
 * caller-supplied callback.
 */
package com.valvarel.genieplanner.ui.utils;

import android.support.v4.widget.SwipeRefreshLayout;

import com.valvarel.genieplanner.R;

public class SwipeRefreshUtil {
    public static void initializeSwipeRefresh(SwipeRefreshLayout swipeRefreshLayout, final RequestDataRefreshCallback
            requestDataRefreshCallback) {
        // initialize the refresh colors
        swipeRefreshLayout.setColorSchemeResources(
                R.color.refresh_progress_1,
                R.color.refresh_progress_2,
                R.color.refresh_progress_3);

        // set the on refresh listener so we know what to do on refresh
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Runs on every refresh gesture; stopping the spinner is left to the caller.
                requestDataRefreshCallback.requestDataRefresh();
            }
        });
    }

    /**
     * Implemented by screens that reload their data when the user pulls to refresh.
     */
    public interface RequestDataRefreshCallback {
        void requestDataRefresh();
    }
}
