// Stand-in for Google Play services tasks (see Task): the listener mixpanel-android registers.
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
