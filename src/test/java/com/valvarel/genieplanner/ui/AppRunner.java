/*
 * Drives the app from its manifest launcher and prints what the final screen shows, instead of
 * asserting anything. It inherits AppJobTest's setup and teardown, so the back end runs in-process
 * and the run ends only once background work has stopped. run follows the chain of activities each
 * screen starts, and logs in only when a user is given and the chain has ended on the login
 * screen. It then waits for first loads and refreshes, and prints the visible text of the window,
 * the latest showing dialog and the latest toast.
 */
package com.valvarel.genieplanner.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valvarel.genieplanner.R;
import com.valvarel.genieplanner.ui.activities.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/**
 * Not a test (surefire runs it only when named): starts the app from its manifest launcher with
 * the back-end stand-in running, logs in as -Dgenie.user (password -Dgenie.password, default
 * "password") when given, and prints what the screen it ends on shows.
 */
public class AppRunner extends AppJobTest {

    @Test
    public void run() {
        // The launcher intent comes from the package manager, so the run starts at whatever
        // activity the manifest marks as launcher.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Setup may start further activities at once, such as a redirect to login, so follow is
        // applied before the screen is inspected.
        Activity screen = follow(start(launcher));
        String user = System.getProperty("genie.user");
        if (user != null && screen instanceof LoginActivity) {
            Activity login = screen;
            submitLogin((LoginActivity) login, user, System.getProperty("genie.password", PASSWORD));
            // Also stops waiting once the login button is enabled again, so a refused login ends
            // the wait and the login screen itself is printed.
            waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null || login.findViewById(R.id.login_button).isEnabled());
            // If the login screen started nothing, follow returns it unchanged.
            screen = follow(login);
        }
        // Lets the screen's first loads finish.
        long settled = System.currentTimeMillis() + 1000;
        View root = screen.getWindow().getDecorView();
        // Waits at least one second even when nothing refreshes, and longer while any
        // SwipeRefreshLayout under the decor view is still refreshing.
        waitUntil(() -> System.currentTimeMillis() > settled && !refreshing(root));

        System.out.println("Screen: " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView());
        // Only the most recent dialog is printed, and only while it is still showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog:");
            print(dialog.getWindow().getDecorView());
        }
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    /** Starts each activity the screen starts in turn, and returns the last. */
    private static Activity follow(Activity screen) {
        Intent next;
        // getNextStartedActivity consumes the intent, so each pass moves to the newly built
        // activity and asks it in turn; the loop ends at the first screen that started nothing.
        while ((next = shadowOf(screen).getNextStartedActivity()) != null) {
            screen = start(next);
        }
        return screen;
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) {
        try {
            // A class name that cannot be loaded becomes an AssertionError, which fails the run.
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Depth-first search of the view tree; the loop condition makes views that are not ViewGroups
     * run zero passes.
     */
    private static boolean refreshing(View view) {
        if (view instanceof SwipeRefreshLayout && ((SwipeRefreshLayout) view).isRefreshing()) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (refreshing(((ViewGroup) view).getChildAt(i))) {
                return true;
            }
        }
        return false;
    }

    private static void print(View view) {
        // A hidden view is skipped together with its whole subtree.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are left out; the others are printed with a two-space indent, in tree order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
