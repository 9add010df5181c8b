/*
 * Validates the form locally, then runs two requests in sequence: registerUser and, once it
 * answers, AuthenticationManager.login with the same email and password. Only after both succeed
 * is the sign-up flag set and the dashboard started in place of this screen. The submit button
 * stays disabled while they run and is re-enabled on any error, which is shown as a toast.
 * Injection happens before the layout and view binding, and the running request is unsubscribed in
 * onDestroy.
 */
package com.valvarel.genieplanner.ui.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.valvarel.genieplanner.GeniePlannerApplication;
import com.valvarel.genieplanner.GeniePlannerPreferences;
import com.valvarel.genieplanner.R;
import com.valvarel.genieplanner.data.dto.RegisterUserRequestDto;
import com.valvarel.genieplanner.data.dto.UserDto;
import com.valvarel.genieplanner.network.api.AuthenticationApi;
import com.valvarel.genieplanner.network.managers.AuthenticationManager;
import com.valvarel.genieplanner.ui.errorhandler.IErrorHandler;
import com.valvarel.genieplanner.ui.errorhandler.ToastErrorHandler;
import com.valvarel.genieplanner.ui.utils.ValidationUtil;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Sign-up form: registers the user, logs in with the new credentials and opens the dashboard,
 * which shows the onboarding slideshow once after a sign-up.
 */
public class SignUpActivity extends AppCompatActivity {

    /**
     * Filled by GeniePlannerApplication.inject in onCreate, before any click can reach submit.
     */
    @Inject AuthenticationApi authenticationApi;
    @Inject AuthenticationManager authenticationManager;
    @Inject GeniePlannerPreferences preferences;

    // Bound by SignUpActivity_ViewBinding
    EditText fullNameField;
    EditText emailField;
    EditText companyField;
    EditText phoneNumberPrefixField;
    EditText phoneNumberField;
    EditText passwordField;

    /**
     * Created in onCreate after binding; submit's error path relies on it being set.
     */
    IErrorHandler errorHandler;
    /**
     * Holds the sign-up request so onDestroy can unsubscribe it; a result arriving after that is
     * dropped and onSignedUp does not run.
     */
    private CompositeSubscription subscription = new CompositeSubscription();

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes first, so the API, manager and preferences are set before the layout
        // exists and any button can be tapped.
        GeniePlannerApplication.inject(GeniePlannerApplication.get(getApplication()), this);

        setContentView(R.layout.activity_sign_up);
        ButterKnife.bind(this);
        errorHandler = new ToastErrorHandler(this);
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        subscription.unsubscribe();
    }

    /**
     * v is the tapped view; it is disabled while the requests run, so a second tap cannot start a
     * second registration.
     */
    public void submit(View v) {
        if (!validate()) {
            return;
        }
        v.setEnabled(false);

        UserDto user = new UserDto();
        user.fullName = String.valueOf(fullNameField.getText());
        user.email = String.valueOf(emailField.getText());
        // Company and phone fields are sent as typed, empty or not; validate checks only name,
        // email and password.
        user.company = String.valueOf(companyField.getText());
        user.phoneNumberPrefix = String.valueOf(phoneNumberPrefixField.getText());
        user.phoneNumber = String.valueOf(phoneNumberField.getText());
        user.password = String.valueOf(passwordField.getText());
        RegisterUserRequestDto request = new RegisterUserRequestDto();
        request.user = user;

        // The new account is logged in through the same manager as the login screen, so the session
        // is stored in one place.
        subscription.add(authenticationApi.registerUser(request)
                                          .flatMap(response -> authenticationManager.login(user.email, user.password))
                                          .subscribeOn(Schedulers.io())
                                          .observeOn(AndroidSchedulers.mainThread())
                                          .subscribe(response -> onSignedUp(), error -> {
                                              // Any failure, in registration or in login, ends
                                              // here and gives the user the button back to correct
                                              // the form and try again.
                                              v.setEnabled(true);
                                              errorHandler.displayError(error);
                                              error.printStackTrace();
                                          }));
    }

    private boolean validate() {
        // Every field is checked even after one fails, so all errors show at once and fields that
        // are now correct lose their old error.
        boolean valid = true;
        if (TextUtils.isEmpty(fullNameField.getText())) {
            ValidationUtil.showError(fullNameField, getString(R.string.validation_sign_up_full_name));
            valid = false;
        } else {
            ValidationUtil.clearError(fullNameField);
        }
        if (!Patterns.EMAIL_ADDRESS.matcher(emailField.getText()).matches()) {
            ValidationUtil.showError(emailField, getString(R.string.validation_sign_up_email));
            valid = false;
        } else {
            ValidationUtil.clearError(emailField);
        }
        // Only emptiness is checked; a non-empty password of any length passes.
        if (TextUtils.isEmpty(passwordField.getText())) {
            ValidationUtil.showError(passwordField, getString(R.string.validation_sign_up_password));
            valid = false;
        } else {
            ValidationUtil.clearError(passwordField);
        }
        return valid;
    }

    private void onSignedUp() {
        // Set before the dashboard starts, so the flag is already stored when it opens.
        preferences.setGotSignedUp(true);
        startActivity(DashboardActivity.createIntent(this));
        // Finishing removes the form from the back stack, so Back from the dashboard does not
        // return to it.
        finish();
    }
}
