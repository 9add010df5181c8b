package com.valvarel.genieplanner.managers;

/**
 * Counts the app's started activities (BaseActivity reports onStart and onStop) and tells the
 * version callback when the app comes to the foreground.
 */
public class ApplicationLifecycleTracker {

    private final ApplicationVersionLifecycleCallback applicationVersionLifecycleCallback;
    private int startedActivities = 0;

    public ApplicationLifecycleTracker(ApplicationVersionLifecycleCallback applicationVersionLifecycleCallback) {
        this.applicationVersionLifecycleCallback = applicationVersionLifecycleCallback;
    }

    public void onActivityStart() {
        // When A opens B, B starts before A stops, so the count only falls to 0 in the background.
        if (startedActivities++ == 0) {
            applicationVersionLifecycleCallback.onApplicationForegrounded();
        }
    }

    public void onActivityStop() {
        if (startedActivities > 0) {
            startedActivities--;
        }
    }
}
