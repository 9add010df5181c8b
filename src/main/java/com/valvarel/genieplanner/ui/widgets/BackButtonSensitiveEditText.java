package com.valvarel.genieplanner.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

/**
 * An EditText that reports the back key pressed while it has focus, before the keyboard handles
 * it. The key is not consumed, so the keyboard still closes.
 */
public class BackButtonSensitiveEditText extends EditText {

    public interface OnBackButtonPressedCallback {
        void onBackButtonPressed();
    }

    private OnBackButtonPressedCallback onBackButtonPressedCallback;

    public BackButtonSensitiveEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnBackButtonPressedCallback(OnBackButtonPressedCallback callback) {
        this.onBackButtonPressedCallback = callback;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP
                && onBackButtonPressedCallback != null) {
            onBackButtonPressedCallback.onBackButtonPressed();
        }
        return super.onKeyPreIme(keyCode, event);
    }
}
