/*
 * Runs the sign-in screen. onCreate injects the dependency fields from the application graph,
 * inflates the layout and binds the input views, then shows the outdated-app dialog when the
 * starting intent asks for it. login sends the credentials and then checks the app version on an
 * IO thread, and handles the answer on the main thread: an outdated app clears the authentication
 * cache and shows the dialog, success records analytics and opens the dashboard, and failure
 * re-enables the button and reports the error. Each request joins one CompositeSubscription that
 * onDestroy unsubscribes, so pending results are dropped with the activity.
 */
package com.valvarel.genieplanner.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvarel.genieplanner.GeniePlannerApplication;
import com.valvarel.genieplanner.GeniePlannerPreferences;
import com.valvarel.genieplanner.R;
import com.valvarel.genieplanner.managers.AnalyticsManager;
import com.valvarel.genieplanner.managers.ApplicationVersionManager;
import com.valvarel.genieplanner.managers.IntercomManager;
import com.valvarel.genieplanner.managers.MixPanelManager;
import com.valvarel.genieplanner.network.managers.AuthenticationManager;
import com.valvarel.genieplanner.ui.errorhandler.IErrorHandler;
import com.valvarel.genieplanner.ui.errorhandler.ToastErrorHandler;

import javax.inject.Inject;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class LoginActivity extends AppCompatActivity {
    private static final String SIGN_UP_URL = "https://vendor.example/sign-up";
    private static final String TERMS_AND_CONDITIONS_URL = "https://vendor.example/terms-and-conditions";
    /**
     * The two title constants are string resource ids handed to the web view screen, not literal
     * text.
     */
    private static final int TERMS_AND_CONDITIONS_TITLE = R.string.webview_title_terms_and_conditions;
    private static final String PRIVACY_POLICY_URL = "https://vendor.example/privacy-policy";
    private static final int PRIVACY_POLICY_TITLE = R.string.webview_title_privacy_policy;
    private static final String CURRENT_USER_ID = "current_user_id";
    private static final String PRODUCTION_FLAVOR = "production";

    @Inject AuthenticationManager authenticationManager;
    @Inject GeniePlannerPreferences preferences;
    @Inject MixPanelManager mixPanelManager;
    @Inject AnalyticsManager analyticsManager;
    @Inject IntercomManager intercomManager;
    @Inject ApplicationVersionManager applicationVersionManager;

    // Bound by LoginActivity_ViewBinding
    EditText username;
    EditText password;
    Button loginButton;

    TextView inviteOnlyTextView;
    Button signUpButton;

    IErrorHandler errorHandler;
    private CompositeSubscription subscription = new CompositeSubscription();

    public static Intent createIntent(Context context) {
        return createIntent(context, false);
    }

    /**
     * The flag travels as the "update_required" extra, which onCreate reads with a default of
     * false, so an intent built without it acts like false.
     */
    public static Intent createIntent(Context context, boolean updateRequired) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("update_required", updateRequired);
        return intent;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before any handler touches the managers; the injected fields stay null until
        // this call fills them.
        GeniePlannerApplication.inject(GeniePlannerApplication.get(getApplication()), this);

        setContentView(R.layout.activity_login);
        // Fills username, password and loginButton; the editor listener below dereferences
        // password, so binding must come first.
        ButterKnife.bind(this);
        errorHandler = new ToastErrorHandler(this);

        if (getIntent().getBooleanExtra("update_required", false)) {
            showUpdateRequired();
        }

        // Looked up by hand because the view binding does not set these two fields.
        inviteOnlyTextView = (TextView) findViewById(R.id.invite_only_label);
        signUpButton = (Button) findViewById(R.id.sign_up_button);

        // Hides the invite-only label while the soft keyboard is open and shows it again when it
        // closes.
        KeyboardVisibilityEvent.setEventListener(this, isOpen -> inviteOnlyTextView.setVisibility(isOpen ? View.GONE : View.VISIBLE));
        signUpButton.setVisibility(View.GONE);

        // Done on the password keyboard submits like the login button; other actions return false
        // so default handling still runs.
        password.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                login(loginButton);
                return true;
            }
            return false;
        });
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        subscription.unsubscribe();
    }

    /**
     * The button is disabled at the start and only displayError turns it back on, so it stays
     * disabled on the success and outdated paths. flatMap starts the version check only after
     * login emits, and its boolean picks the path.
     */
    public void login(View v) {
        loginButton.setEnabled(false);
        String username = String.valueOf(this.username.getText());
        String password = String.valueOf(this.password.getText());

        subscription.add(authenticationManager.login(username, password)
                                              .flatMap(response -> applicationVersionManager.isApplicationOutdated())
                                              .subscribeOn(Schedulers.io())
                                              .observeOn(AndroidSchedulers.mainThread())
                                              .subscribe(updateRequired -> {
                                                  if (updateRequired) {
                                                      onUpdateRequired();
                                                  } else {
                                                      onSuccessfulLogin();
                                                  }
                                              }, this::displayError));
    }

    private void onUpdateRequired() {
        authenticationManager.invalidateCache(LoginActivity.this);
        showUpdateRequired();
    }

    private void showUpdateRequired() {
        new AlertDialog.Builder(LoginActivity.this)
                .setMessage(getResources().getString(R.string.login_application_outdated_dialog_message))
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    // Nothing to do.
                })
                .show();
    }

    private void onSuccessfulLogin() {
        // Identifies the analytics user from the stored user id before tracking the Log In event;
        // finish then closes this screen so Back from the dashboard does not return here.
        mixPanelManager.identify(String.valueOf(preferences.getUserId()));
        mixPanelManager.track("Log In");
        intercomManager.login();
        analyticsManager.trackEvent("login", 0L);
        startActivity(DashboardActivity.createIntent(this));
        finish();
    }

    private void displayError(Throwable error) {
        // Re-enables the button so the user can retry, then shows the error and prints its stack
        // trace.
        loginButton.setEnabled(true);
        errorHandler.displayError(error);
        error.printStackTrace();
    }

    /**
     * Opens the page in an external browser through ACTION_VIEW; its button is hidden in onCreate.
     */
    public void signUp(View v) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(SIGN_UP_URL)));
    }

    /**
     * Both legal pages open in the in-app web view screen, unlike sign-up and password reset,
     * which go to an external browser.
     */
    public void openTermsAndConditions(View v) {
        startActivity(SimpleWebViewActivity.createIntent(this, TERMS_AND_CONDITIONS_URL, TERMS_AND_CONDITIONS_TITLE));
    }

    public void openPrivacyPolicy(View v) {
        startActivity(SimpleWebViewActivity.createIntent(this, PRIVACY_POLICY_URL, PRIVACY_POLICY_TITLE));
    }

    public void openResetPassword(View v) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.vendor.example/#/new_password")));
    }
}
