/*
 * Runs the app's FCM listener service directly and reads the outcome from Robolectric's
 * notification manager and the app's stored preferences. receive builds a data bundle for project
 * 1 and hands it to onMessageReceived on a freshly created service. The notification id is the
 * project id, so messages for one project update a single notification. preferences() wraps the
 * default shared preferences on each call, so each read sees what the app last wrote.
 */
package com.valvarel.genieplanner.ui;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.ListView;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;
import com.valvarel.genieplanner.GeniePlannerPreferences;
import com.valvarel.genieplanner.R;
import com.valvarel.genieplanner.fcm.GenieFcmListenerService;
import com.valvarel.genieplanner.fcm.NotificationCancelledIntentService;
import com.valvarel.genieplanner.ui.activities.DashboardActivity;
import com.valvarel.genieplanner.ui.activities.PlannerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;


import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Push notifications: the FCM token is registered with the back end, data messages
 * show one stacked notification per project, tapping it opens the project's Beats tab and
 * dismissing it clears the stored notifications. The Firebase stand-in hands the app its token;
 * its messages are delivered by the test, through the app's declared listener service.
 */
public class PushJobsTest extends AppJobTest {
    /**
     * The seeded owner's user id on the server, under which device tokens are stored.
     */
    private static final long OWNER_ID = 1;
    /**
     * The seeded project's id; cast to int, it is also the notification id.
     */
    private static final long PROJECT_ID = 1;

    @Test
    public void freshStartRegistersTheNewTokenOnce() {
        // A new install: Firebase handed the app the token it made as the app started.
        String token = FirebaseInstanceId.getInstance().getToken();
        logInFromStart(OWNER);
        // Login sends the token to the back end for the owner, and the app then records the
        // registration.
        waitUntil(() -> server.store().devices(OWNER_ID).contains(token));
        waitUntil(preferences()::isFcmRegistered);
        assertEquals(token, preferences().getFcmRegistrationId());

        // The app opened again with the same token sends nothing.
        server.store().devices(OWNER_ID).clear();
        // Clearing the server's list first means any new registration would show after this start.
        Robolectric.buildActivity(DashboardActivity.class).setup();
        // Lets background registration work finish before checking.
        awaitAsyncTasks();
        assertTrue(server.store().devices(OWNER_ID).isEmpty());
    }

    @Test
    public void messagesForAProjectStackInOneNotification() {
        logInFromStart(OWNER);

        receive("a_new_comment", "[\"Pour slab\",\"Jane Smith\"]");
        // The title is the project name; the text uses the first name from the second argument.
        Notification shown = notifications().getNotification((int) PROJECT_ID);
        assertEquals("Riverside Offices", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Jane commented on Pour slab", shown.extras.getString(Notification.EXTRA_TEXT));

        // An upper-case key is accepted too; the third argument is the percentage.
        receive("A_REPORT_CREATED", "[\"Pour slab\",\"Jane Smith\",\"40\"]");
        // Still one notification: the second message updates the project's notification.
        assertEquals(1, notifications().size());
        shown = notifications().getNotification((int) PROJECT_ID);
        // With two stored messages the title becomes a count, and each message is a line, in
        // arrival order.
        assertEquals("2 new notifications", shown.extras.getString(Notification.EXTRA_TITLE));
        assertArrayEquals(new String[] {"Jane commented on Pour slab", "Jane reported 40% on Pour slab"},
                toStrings(shown.extras.getCharSequenceArray(Notification.EXTRA_TEXT_LINES)));
    }

    @Test
    public void tappingTheNotificationOpensTheProjectBeatsOverTheDashboard() {
        logInFromStart(OWNER);
        receive("a_signed_off", "[\"Pour slab\",\"Jane Smith\"]");

        // The content intent starts two activities, the dashboard under the planner.
        Intent[] stack = shadowOf(notifications().getNotification((int) PROJECT_ID).contentIntent).getSavedIntents();
        assertEquals(2, stack.length);
        assertEquals(DashboardActivity.class.getName(), stack[0].getComponent().getClassName());
        assertEquals(PlannerActivity.class.getName(), stack[1].getComponent().getClassName());

        // Builds the planner from the top intent, the one that a tap starts.
        PlannerActivity planner = Robolectric.buildActivity(PlannerActivity.class, stack[1]).setup().get();
        // The planner opens on page 0, BEATS, instead of TASKS.
        assertEquals(0, ((ViewPager) planner.findViewById(R.id.view_pager)).getCurrentItem());
        TabLayout tabs = (TabLayout) planner.findViewById(R.id.tab_layout);
        assertEquals("BEATS", tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());
        ListView beats = (ListView) planner.findViewById(R.id.beats_listview);
        // Waits for the feed to load beyond its heading row.
        waitUntil(() -> beats.getCount() > beats.getHeaderViewsCount());
        assertEquals(PROJECT_ID, planner.getCurrentProjectId());
        // Opening the project this way clears its stored messages and cancels its notification.
        assertTrue(preferences().getNotifications().isEmpty());
        assertNull(notifications().getNotification((int) PROJECT_ID));
    }

    @Test
    public void dismissingTheNotificationClearsTheStoredOnes() {
        logInFromStart(OWNER);
        receive("a_signed_off", "[\"Pour slab\",\"Jane Smith\"]");
        // One message is stored for project 1.
        assertEquals(1, preferences().getNotifications().get(PROJECT_ID).size());

        // The delete intent targets the cancel service, which is run by hand here.
        Intent deleted = shadowOf(notifications().getNotification((int) PROJECT_ID).deleteIntent).getSavedIntent();
        assertEquals(NotificationCancelledIntentService.class.getName(), deleted.getComponent().getClassName());
        // onStartCommand with flags 0 and start id 1.
        Robolectric.buildService(NotificationCancelledIntentService.class, deleted).create().startCommand(0, 1);
        waitUntil(() -> preferences().getNotifications().isEmpty());
    }

    @Test
    public void messagesShowNothingLoggedOutOrWithoutAKnownAlertKey() {
        // A message received before login shows nothing.
        receive("a_signed_off", "[\"Pour slab\",\"Jane Smith\"]");
        logInFromStart(OWNER);
        receive("a_no_such_alert", "[\"Pour slab\"]");
        // A null key, whose notification_id becomes "n-null".
        receive(null, "[\"Pour slab\"]");

        assertEquals(0, notifications().size());
        assertTrue(preferences().getNotifications().isEmpty());
    }

    private static String[] toStrings(CharSequence[] lines) {
        // Turns CharSequences into Strings, so assertArrayEquals compares text.
        String[] strings = new String[lines.length];
        for (int i = 0; i < lines.length; i++) {
            strings[i] = lines[i].toString();
        }
        return strings;
    }

    private static GenieFcmListenerService firebase() {
        // Creates a new service for each message; create() runs its onCreate before use.
        return Robolectric.buildService(GenieFcmListenerService.class).create().get();
    }

    /** Delivers a data message for the seed's project, as Firebase would. */
    private static void receive(String alertKey, String alertArgs) {
        Bundle data = new Bundle();
        data.putString("alert-key", alertKey);
        data.putString("alert-args", alertArgs);
        // Data values are strings, so the id is sent as text.
        data.putString("project_id", String.valueOf(PROJECT_ID));
        data.putString("project_name", "Riverside Offices");
        // A per-key id, "n-a_signed_off" for a_signed_off.
        data.putString("notification_id", "n-" + alertKey);
        firebase().onMessageReceived(new RemoteMessage(data));
    }

    private static ShadowNotificationManager notifications() {
        // The shadow of the app's NotificationManager, which records posted notifications by id.
        return shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE));
    }

    private static GeniePlannerPreferences preferences() {
        return new GeniePlannerPreferences(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()));
    }
}
