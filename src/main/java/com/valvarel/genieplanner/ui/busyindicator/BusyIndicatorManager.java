/*
 * Keeps one non-cancelable progress dialog on screen while any busy requests are pending, and
 * queues each requested message in FIFO order. Each show call adds a message, and only the first
 * one creates the dialog. Each hide call removes the oldest message. It then either switches the
 * dialog text to the next queued message or, once the queue is empty, dismisses the dialog. Every
 * show call must be matched by exactly one hide call.
 */
package com.valvarel.genieplanner.ui.busyindicator;

import android.app.ProgressDialog;
import android.content.Context;

import com.valvarel.genieplanner.R;

import java.util.LinkedList;
import java.util.Queue;

import javax.inject.Singleton;

@Singleton
public class BusyIndicatorManager {

    /**
     * Pending messages. The head of the queue is the text the dialog currently shows.
     */
    private Queue<String> messages = new LinkedList<>();

    private ProgressDialog visibleProgressDialog;

    public void showProgressDialog(Context context) {
        showProgressDialog(context.getResources().getString(R.string.downloading_data), context);
    }

    public void showProgressDialog(int messageId, Context context) {
        showProgressDialog(context.getResources().getString(messageId), context);
    }

    public void showProgressDialog(String message, Context context) {
        messages.add(message);

        // Example: show "A", then show "B" gives a dialog reading "A". The first hide switches it
        // to "B", and the second hide dismisses it.
        if(messages.size() == 1)
            createProgressDialog(message, context);
    }

    private void createProgressDialog(String message, Context context) {
        visibleProgressDialog = new ProgressDialog(context);
        visibleProgressDialog.setCancelable(false);
        visibleProgressDialog.setMessage(message);
        visibleProgressDialog.show();
    }

    public void hideProgressDialog() {
        // Polling an empty queue returns null, so an extra hide call still reaches the dismiss
        // branch.
        messages.poll();

        if(messages.size() == 0)
            dismissProgressDialog();
        else
            // show the next pending message
            updateProgressDialogMessage(messages.peek());
    }

    private void updateProgressDialogMessage(String message) {
        visibleProgressDialog.setMessage(message);
    }

    private void dismissProgressDialog() {
        if(visibleProgressDialog != null && visibleProgressDialog.isShowing())
            visibleProgressDialog.dismiss();

        visibleProgressDialog = null;
    }
}
