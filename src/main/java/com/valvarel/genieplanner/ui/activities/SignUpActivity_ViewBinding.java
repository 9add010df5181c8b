/*
 * Binds a SignUpActivity's views. The constructor looks up six required EditText views by id and
 * writes each into the matching activity field, then gives the sign-up button a click listener
 * that forwards to submit. unbind undoes both steps and can run only once per binding.
 */
package com.valvarel.genieplanner.ui.activities;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvarel.genieplanner.R;

public class SignUpActivity_ViewBinding implements Unbinder {
  private SignUpActivity target;

  /**
   * Holds the sign-up button so that unbind can detach its listener. It is null after unbind.
   */
  private View view2131296794;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set or
   * the required lookups throw.
   */
  public SignUpActivity_ViewBinding(SignUpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SignUpActivity_ViewBinding(final SignUpActivity target, View source) {
    this.target = target;

    View view;
    target.fullNameField = Utils.findRequiredViewAsType(source, R.id.full_name, "field 'fullNameField'", EditText.class);
    target.emailField = Utils.findRequiredViewAsType(source, R.id.email, "field 'emailField'", EditText.class);
    target.companyField = Utils.findRequiredViewAsType(source, R.id.company, "field 'companyField'", EditText.class);
    target.phoneNumberPrefixField = Utils.findRequiredViewAsType(source, R.id.phone_number_prefix, "field 'phoneNumberPrefixField'", EditText.class);
    target.phoneNumberField = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phoneNumberField'", EditText.class);
    target.passwordField = Utils.findRequiredViewAsType(source, R.id.password, "field 'passwordField'", EditText.class);
    // The description string names the bound method in the error raised when the id is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.sign_up_button, "method 'submit'");
    view2131296794 = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so a double
    // tap does not call submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.submit(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling target first makes a second unbind fail fast with IllegalStateException.
    SignUpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fullNameField = null;
    target.emailField = null;
    target.companyField = null;
    target.phoneNumberPrefixField = null;
    target.phoneNumberField = null;
    target.passwordField = null;

    // Removing the listener drops the button's reference to the anonymous class, which holds the
    // activity.
    view2131296794.setOnClickListener(null);
    view2131296794 = null;
  }
}
