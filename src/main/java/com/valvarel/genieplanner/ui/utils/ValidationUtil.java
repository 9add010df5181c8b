package com.valvarel.genieplanner.ui.utils;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.support.design.widget.TextInputLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public class ValidationUtil {
    /**
     * An empty or null value clears the error. A TextInputLayout has its error disabled, and a
     * bare TextView has its red background filter removed. Views that are not TextViews only get a
     * toast, and have no error to clear.
     */
    public static void showError(View view, String value) {
        if (view instanceof TextView) {
            //support TextInputLayout if it's parent view.
            TextInputLayout inputLayout = CompatUtils.getTextInputLayout(view);
            if (inputLayout != null) {
                if (!TextUtils.isEmpty(value)) {
                    inputLayout.setError(value);
                } else {
                    inputLayout.setErrorEnabled(false);
                    inputLayout.setError(null);
                }
            } else {
                TextView textView = (TextView) view;
                if (!TextUtils.isEmpty(value)) {
                    textView.getBackground().setColorFilter(Color.RED, PorterDuff.Mode.SRC_ATOP);
                } else {
                    textView.getBackground().clearColorFilter();
                }
            }
        } else if (!TextUtils.isEmpty(value)) {
            // Other views only show a toast message
            Toast.makeText(view.getContext(), value, Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * True only when a wrapping TextInputLayout shows a non-empty error. A red tint on a bare
     * TextView is not detected.
     */
    public static boolean isErrorShown(View view) {
        if (view instanceof TextView) {
            //support TextInputLayout if it's parent view.
            TextInputLayout inputLayout = CompatUtils.getTextInputLayout(view);
            if (inputLayout != null && inputLayout.isErrorEnabled()
                    && inputLayout.getError() != null && inputLayout.getError().length() > 0) {
                return true;
            }
        }
        return false;
    }

    public static void clearError(View view) {
        ValidationUtil.showError(view, null);
    }
}
