/*
 * Shows the message built by BaseErrorHandler as a short Toast in the given context, with no view
 * needed.
 */
package com.valvarel.genieplanner.ui.errorhandler;

import android.content.Context;
import android.widget.Toast;

public class ToastErrorHandler extends BaseErrorHandler {

    public ToastErrorHandler(Context context) {
        super(context);
    }

    public void displayError(Throwable error) {
        Toast.makeText(context, getErrorMessage(error), Toast.LENGTH_SHORT).show();
    }
}
