/*
 * Connects a LoginActivity to its layout: it searches the given root view, by default the window's
 * decor view, for the username, password and login button views and stores them in the activity's
 * fields; unbind clears them again.
 */
package com.valvarel.genieplanner.ui.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvarel.genieplanner.R;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        this.target = target;

        target.username = Utils.findRequiredViewAsType(source, R.id.username_input, "field 'username'", EditText.class);
        target.password = Utils.findRequiredViewAsType(source, R.id.password_input, "field 'password'", EditText.class);
        target.loginButton = Utils.findRequiredViewAsType(source, R.id.login_button, "field 'loginButton'", Button.class);
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // A second unbind call fails here, because the first one already dropped the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.username = null;
        target.password = null;
        target.loginButton = null;
    }
}
