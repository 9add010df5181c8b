// Stand-in for Google Play services tasks (com.google.android.gms:play-services-tasks), which come
// with Firebase and can't be had here. mixpanel-android asks FirebaseInstanceId for its push token
// through a Task; this one is already complete with its result and calls each listener at once.
package com.google.android.gms.tasks;

public class Task<TResult> {

    private final TResult result;

    public Task(TResult result) {
        this.result = result;
    }

    public boolean isSuccessful() {
        return true;
    }

    public TResult getResult() {
        return result;
    }

    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        listener.onComplete(this);
        return this;
    }
}
