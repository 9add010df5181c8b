/*
 * Checks the app's start as a logged-out user. Setting up the dashboard must start the login
 * activity and finish itself, and a login activity built from that same intent must have its login
 * button. Unlike the AppJobTest tests, it uses no back end and no waiting.
 */
package com.valvarel.genieplanner.ui;

import android.content.Intent;

import com.valvarel.genieplanner.R;
import com.valvarel.genieplanner.ui.activities.DashboardActivity;
import com.valvarel.genieplanner.ui.activities.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * App start: the launcher (the dashboard) sends a logged-out user to the login screen, which
 * opens with its form.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void loggedOutStartOpensLogin() {
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();

        // Read right after setup without waiting, so the redirect must be started during the
        // dashboard's setup itself.
        Intent next = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(dashboard.isFinishing());

        // Built from the dashboard's own intent, so the login screen gets whatever the dashboard
        // put into it.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        assertNotNull(login.findViewById(R.id.login_button));
    }
}
