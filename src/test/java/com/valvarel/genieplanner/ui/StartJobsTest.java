/*
 * Tests the app's entry paths, each starting DashboardActivity cold as the launcher and following
 * the activities it starts. Without a stored session that dashboard starts LoginActivity. Several
 * tests then build a fresh DashboardActivity and expect it to finish at once, as proof the session
 * is gone. Changes through server.store(), such as a higher minimal version or dropped sessions,
 * are made between steps to trigger the app's responses, and helpers read field errors, dialog
 * messages and Realm contents.
 */
package com.valvarel.genieplanner.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.JsonObject;
import com.valvarel.genieplanner.R;
import com.valvarel.genieplanner.data.entities.Project;
import com.valvarel.genieplanner.ui.activities.DashboardActivity;
import com.valvarel.genieplanner.ui.activities.LoginActivity;
import com.valvarel.genieplanner.ui.activities.OnboardingSlideshowActivity;
import com.valvarel.genieplanner.ui.activities.SignUpActivity;
import com.valvarel.genieplanner.ui.activities.SimpleWebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start, login, sign-up, the login screen's links, logout, and the forced logout and
 * update.
 */
public class StartJobsTest extends AppJobTest {

    @Test
    public void loginWithGoodPasswordOpensDashboardWithoutSlideshow() {
        DashboardActivity dashboard = logInFromStart(OWNER);

        loadedProjectsGrid(dashboard);
        // The owner is the store's first user; the dashboard shows their first and last name.
        assertEquals(fullName(server.store().rows("users").get(0)), ((TextView) dashboard.findViewById(R.id.user_name)).getText().toString());
        // The slideshow follows a sign-up only.
        assertNull(shadowOf(dashboard).getNextStartedActivity());
    }

    @Test
    public void loginRefusesWrongPasswordAndOutdatedApp() {
        // With no session, the launcher starts login.
        LoginActivity login = startNext(Robolectric.buildActivity(DashboardActivity.class).setup().get(), LoginActivity.class);

        submitLogin(login, OWNER, "wrong");
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        // A wrong password gives a toast and leaves the button usable again.
        assertEquals("Invalid email or password", ShadowToast.getTextOfLatestToast());
        assertTrue(login.findViewById(R.id.login_button).isEnabled());

        // With minimal version 1.0.1 on the server, the right password gets the outdated dialog
        // instead of a dashboard.
        server.store().setMinimalVersion("1.0.1");
        submitLogin(login, OWNER, PASSWORD);
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals(login.getString(R.string.login_application_outdated_dialog_message), dialogMessage(ShadowDialog.getLatestDialog()));
        assertNull(shadowOf(login).getNextStartedActivity());
        // The session was dropped: the launcher sends the user to login again.
        assertTrue(Robolectric.buildActivity(DashboardActivity.class).setup().get().isFinishing());
    }

    @Test
    public void signUpRegistersUserAndShowsSlideshowOnce() {
        // Nothing in the app opens SignUpActivity (login sends sign-up to the website), so it is
        // started directly, as the manifest allows.
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        // The phone prefix and number go in separate fields.
        type(signUp, R.id.full_name, "Nina Novak");
        type(signUp, R.id.email, "nina@example.com");
        type(signUp, R.id.company, "Novak Build");
        type(signUp, R.id.phone_number_prefix, "+386");
        type(signUp, R.id.phone_number, "40 123 456");
        type(signUp, R.id.password, "secret");
        signUp.findViewById(R.id.sign_up_button).performClick();

        // Sign-up lands directly on the dashboard.
        DashboardActivity dashboard = startNext(signUp, DashboardActivity.class);
        // The new user is found by email; the row holds the typed name and company.
        JsonObject user = server.store().rows("users").stream()
                .filter(u -> u.get("email").getAsString().equals("nina@example.com")).findFirst().get();
        assertEquals("Nina Novak", fullName(user));
        assertEquals("Novak Build", user.get("company_name").getAsString());

        // After a sign-up, the dashboard starts the slideshow.
        OnboardingSlideshowActivity slideshow = startNext(dashboard, OnboardingSlideshowActivity.class);
        Button button = (Button) slideshow.findViewById(R.id.onboarding_button);
        int slides = slideshow.getResources().getStringArray(R.array.onboarding_slides).length;
        // Every slide but the last shows Next: with four slides, three Next clicks, then Done on
        // the last.
        for (int i = 1; i < slides; i++) {
            assertEquals(slideshow.getString(R.string.onboarding_next), button.getText().toString());
            button.performClick();
        }
        assertEquals(slideshow.getString(R.string.onboarding_done), button.getText().toString());
        button.performClick();
        assertTrue(slideshow.isFinishing());

        // A later start neither finishes nor shows the slideshow again.
        DashboardActivity next = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        assertFalse(next.isFinishing());
        assertNull(shadowOf(next).getNextStartedActivity());
    }

    @Test
    public void signUpWithEmptyFormShowsFieldErrors() {
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        View submit = signUp.findViewById(R.id.sign_up_button);
        // Empty fields are checked before anything is sent.
        submit.performClick();

        assertEquals(signUp.getString(R.string.validation_sign_up_full_name), fieldError(signUp, R.id.full_name));
        assertEquals(signUp.getString(R.string.validation_sign_up_email), fieldError(signUp, R.id.email));
        assertEquals(signUp.getString(R.string.validation_sign_up_password), fieldError(signUp, R.id.password));
        // Nothing was sent: the button is disabled only while a request runs.
        assertTrue(submit.isEnabled());
    }

    @Test
    public void termsAndPrivacyOpenInWebViewResetPasswordInBrowser() {
        LoginActivity login = startNext(Robolectric.buildActivity(DashboardActivity.class).setup().get(), LoginActivity.class);

        // Login hides its sign-up button.
        assertEquals(View.GONE, login.findViewById(R.id.sign_up_button).getVisibility());
        for (int title : new int[]{R.string.webview_title_terms_and_conditions, R.string.webview_title_privacy_policy}) {
            // Each link opens SimpleWebViewActivity titled with the link's text and loading an
            // https page.
            clickText(login, title);
            SimpleWebViewActivity page = startNext(login, SimpleWebViewActivity.class);
            assertEquals(login.getString(title), ((TextView) page.findViewById(R.id.title)).getText().toString());
            assertTrue(shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl().startsWith("https://"));
        }

        // Forgot password goes to an external browser through ACTION_VIEW.
        clickText(login, R.string.forgot_password);
        Intent browser = nextStarted(login);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertTrue(browser.getDataString().endsWith("/#/new_password"));
    }

    @Test
    public void logoutReturnsToLoginWithRealmEmptiedAndBackendTold() {
        DashboardActivity dashboard = logInFromStart(OWNER);
        RecyclerView grid = (RecyclerView) dashboard.findViewById(R.id.dashboard_grid);
        // Waits until the grid has more than two items before checking the session, Realm and
        // device.
        waitUntil(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 2);
        long owner = server.store().rows("users").get(0).get("id").getAsLong();
        assertTrue(server.store().hasSession(owner));
        assertTrue(projectsInRealm() > 0);
        String device = FirebaseInstanceId.getInstance().getToken();
        // The device token must be registered first, so its removal can be seen.
        waitUntil(() -> server.store().devices(owner).contains(device));

        // The logout button sits in the grid's last item, which must be scrolled into view to be
        // bound.
        grid.scrollToPosition(grid.getAdapter().getItemCount() - 1);
        waitUntil(() -> grid.findViewById(R.id.logout_button) != null);
        grid.findViewById(R.id.logout_button).performClick();

        // Logout starts login, empties Realm's projects, ends the server session and unregisters
        // the device.
        startNext(dashboard, LoginActivity.class);
        assertEquals(0, projectsInRealm());
        assertFalse(server.store().hasSession(owner));
        assertFalse(server.store().devices(owner).contains(device));
        // A fresh launcher then finishes at once.
        assertTrue(Robolectric.buildActivity(DashboardActivity.class).setup().get().isFinishing());
    }

    @Test
    public void rejectedStoredSessionEndsAtLogin() {
        logInFromStart(OWNER);
        // The app keeps its stored token while the server forgets it.
        server.store().dropSessions();

        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // The stored token passed the launcher's check, so the dashboard opened before the 401.
        assertNotNull(dashboard.findViewById(R.id.dashboard_grid));
        // The rejected request sends the user to login, the dashboard finishes, and a toast
        // explains why.
        startNext(dashboard, LoginActivity.class);
        assertTrue(dashboard.isFinishing());
        assertEquals(dashboard.getString(R.string.invalid_session_exception), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void outdatedAppComingBackToForegroundShowsUpdateRequired() {
        ActivityController<DashboardActivity> launcher = Robolectric.buildActivity(DashboardActivity.class).setup();
        LoginActivity login = startNext(launcher.get(), LoginActivity.class);
        // Gone as on a device once it has finished, so only the dashboard below counts as started.
        launcher.pause().stop().destroy();
        submitLogin(login, OWNER, PASSWORD);
        // The dashboard that login starts, kept as a controller for the lifecycle steps.
        ActivityController<DashboardActivity> dashboard = Robolectric.buildActivity(DashboardActivity.class, nextStarted(login)).setup();

        // Raised after login, so only the return to the foreground can notice it.
        server.store().setMinimalVersion("2.0");
        dashboard.pause().stop();
        // Back to the foreground through restart, start and resume.
        dashboard.restart().start().resume();

        // The check sends the user to login with the outdated dialog.
        LoginActivity outdated = startNext(dashboard.get(), LoginActivity.class);
        assertEquals(outdated.getString(R.string.login_application_outdated_dialog_message), dialogMessage(ShadowDialog.getLatestDialog()));
        // The session is gone as well.
        assertTrue(Robolectric.buildActivity(DashboardActivity.class).setup().get().isFinishing());
    }

    private static long projectsInRealm() {
        // Each getDefaultInstance is paired with close.
        Realm realm = Realm.getDefaultInstance();
        long count = realm.where(Project.class).count();
        realm.close();
        return count;
    }

    private static String fullName(JsonObject user) {
        // Names are stored in two parts.
        return user.get("first_name").getAsString() + " " + user.get("last_name").getAsString();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String fieldError(Activity activity, int id) {
        View field = activity.findViewById(id);
        // Climbs the parents until it reaches the TextInputLayout that holds the field's error.
        while (!(field instanceof TextInputLayout)) {
            field = (View) field.getParent();
        }
        // String.valueOf turns a missing error into "null", which no assertion expects.
        return String.valueOf(((TextInputLayout) field).getError());
    }

    private static String dialogMessage(Dialog dialog) {
        // The message is read only from a dialog that is still showing.
        assertTrue(dialog.isShowing());
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    private static void clickText(Activity activity, int text) {
        ArrayList<View> views = new ArrayList<>();
        // findViewsWithText collects views in the whole window whose text contains the string; the
        // first is clicked, and an empty result throws.
        activity.getWindow().getDecorView().findViewsWithText(views, activity.getString(text), View.FIND_VIEWS_WITH_TEXT);
        views.get(0).performClick();
    }
}
