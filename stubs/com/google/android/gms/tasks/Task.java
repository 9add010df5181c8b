// Stand-in for Play services' Task (com.google.android.gms:play-services-tasks), which comes with
// Firebase and is not on this build's class path. Mixpanel asks FirebaseInstanceId for its id
// through it; the stand-in Firebase answers at once, so a Task here is always complete.
package com.google.android.gms.tasks;

public abstract class Task<TResult> {

    public abstract boolean isSuccessful();

    public abstract TResult getResult();

    /**
     * The task is already complete, so the listener runs right away.
     */
    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        listener.onComplete(this);
        return this;
    }
}
