/*
 * Shows the message built by BaseErrorHandler as a short Snackbar, using the given view for
 * Snackbar to find its parent container.
 */
package com.valvarel.genieplanner.ui.errorhandler;

import android.content.Context;
import android.support.design.widget.Snackbar;
import android.view.View;

public class SnackbarErrorHandler extends BaseErrorHandler {
    private final View parentView;

    public SnackbarErrorHandler(View parentView, Context context) {
        super(context);
        this.parentView = parentView;
    }

    @Override
    public void displayError(Throwable error) {
        Snackbar.make(parentView, getErrorMessage(error), Snackbar.LENGTH_SHORT).show();
    }
}
