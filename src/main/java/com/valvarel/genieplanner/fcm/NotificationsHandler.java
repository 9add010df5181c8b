package com.valvarel.genieplanner.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;

import com.valvarel.genieplanner.GeniePlannerPreferences;
import com.valvarel.genieplanner.R;
import com.valvarel.genieplanner.network.managers.AuthenticationManager;
import com.valvarel.genieplanner.ui.activities.PlannerActivity;
import com.valvarel.genieplanner.utils.Log;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Handler to process notification received from FCM.
 * <p>
 * On receipt of a notification alert FCM, we will translate the key and arguments
 * to a human readable message and display in the notification shade under the
 * application context.
 * <p>
 * Notifications are stored per projectId; when a project has more than one stored notification,
 * a single notification listing all of them is shown for that project.
 */
@Singleton
public class NotificationsHandler {

    /**
     * Its value is lowercased and used as the name of a string resource holding the message text.
     */
    public static final String ALERT_KEY = "alert-key";
    /**
     * A JSON array of strings, used positionally as the format arguments of that string resource.
     */
    private static final String ALERT_ARGUMENTS = "alert-args";
    private static final String PROJECT_ID = "project_id";
    private static final String PROJECT_NAME = "project_name";
    private static final String NOTIFICATION_ID = "notification_id";
    public static final String ENTERED_FROM_NOTIFICATION = "ENTERED_FROM_NOTIFICATION";

    private static final String TAG = NotificationsHandler.class.getName();

    @Inject GeniePlannerPreferences preferences;
    @Inject AuthenticationManager authenticationManager;

    /**
     * On API 26+ the system keeps a channel's settings after it is first created. Later changes to
     * the settings below do not reach devices that already have the channel.
     */
    private static final String NOTIFICATION_CHANNEL_MAIN = "main_genieplanner_notification_channel";

    /**
     * Does nothing unless verifyCurrentUser() is true. Every exception while parsing, storing or
     * displaying is logged and swallowed here.
     */
    public void createNotification(Context context, RemoteMessage message) {
        if(!authenticationManager.verifyCurrentUser()) {
            return;
        }

        try {
            tryCreateNotification(context, message);
        } catch(Exception e) {
            Log.e(TAG,"Error while creating notification", e);
        }
    }

    /**
     * After storing the new notification, this redisplays the stored notifications of every
     * project, not only the one just received.
     */
    private void tryCreateNotification(Context context, RemoteMessage message) {
        NotificationData notificationData = parseNotification(context, message);
        if(notificationData == null) {
            return;
        }

        Map<Long, List<NotificationData>> notificationsForAllProjects = saveNotification(notificationData);
        for(Map.Entry<Long, List<NotificationData>> entry : notificationsForAllProjects.entrySet()) {
            displayNotificationsForProject(context, entry.getKey(), entry.getValue());
        }
    }

    /**
     * Returns null when no string resource matches the key. Missing or too few arguments throw,
     * and createNotification catches the exception.
     */
    private NotificationData parseNotification(Context context, RemoteMessage message) {
        Resources resources = context.getResources();
        String alertKeyString = (String)message.getData().get(ALERT_KEY);
        // Lowercasing makes keys that differ only in case map to the same resource.
        alertKeyString = alertKeyString.toLowerCase(Locale.ROOT);
        String alertArgsRawJsonString = (String)message.getData().get(ALERT_ARGUMENTS);
        Log.v(TAG, "Arguments: " + alertArgsRawJsonString);
        Gson gson = new Gson();
        Type type = new TypeToken<String[]>(){}.getType();
        String[] alertArgumentsArray = gson.fromJson(alertArgsRawJsonString, type);
        Log.v(TAG, "Arguments: " + Arrays.toString(alertArgumentsArray));

        /*
        * For the alert keys below, we will need to parse the indices and use the first name.
        */
        switch(alertKeyString) {
            // keys with arguments[0] = full name
            case "j_report_reminder_2":
                // In this switch, full names are cut to the first word before formatting, and the
                // listed indexes must exist for each key.
                alertArgumentsArray[0] = getFirstName(alertArgumentsArray[0]);
                break;

            case "a_user_quit":
                alertArgumentsArray[0] = getFirstName(alertArgumentsArray[0]);
                break;

            // keys with arguments[1] = full name
            case "a_task_assigned_to_me":
            case "a_task_unassigned_from_me":
            case "a_task_unassigned":
            case "a_new_comment":
            case "a_mention_in_comment":
            case "a_deleted_task":
            case "a_date_change":
            case "a_report_requested":
            case "a_report_requested_from_you":
            case "a_signed_off":
            case "a_rejected":
            case "a_project_archived":
            case "a_project_restored":
            case "a_released":
                alertArgumentsArray[1] = getFirstName(alertArgumentsArray[1]);
                break;

            case "a_user_invited":
            case "a_user_removed":
                alertArgumentsArray[0] = getFirstName(alertArgumentsArray[0]);
                alertArgumentsArray[1] = getFirstName(alertArgumentsArray[1]);
                break;

            case "a_task_assigned":
                alertArgumentsArray[1] = getFirstName(alertArgumentsArray[1]);
                alertArgumentsArray[2] = getFirstName(alertArgumentsArray[2]);
                break;
            case "a_name_change":
                alertArgumentsArray[2] = getFirstName(alertArgumentsArray[2]);
                break;
            case "a_report_created":
                alertArgumentsArray[1] = getFirstName(alertArgumentsArray[1]);
                // Appends a percent sign, so "42" is shown as "42%".
                alertArgumentsArray[2] = alertArgumentsArray[2] + "%";
                break;

            case "j_report_reminder_3":
                alertArgumentsArray[2] = alertArgumentsArray[2] + "%";
                break;

             default:
                 // do nothing
        }

        // getIdentifier returns 0 when no resource matches. getString(0) then throws
        // NotFoundException, which is caught below and drops the notification.
        int resourceKey = resources.getIdentifier(alertKeyString, "string", context.getPackageName());

        String resourceValue;
        try {
            Log.v(TAG, "Processing message text: " + alertKeyString + " args: " + Arrays.toString(alertArgumentsArray));
            resourceValue = resources.getString(resourceKey, (Object[]) alertArgumentsArray);
        } catch(Resources.NotFoundException e) {
            Log.e(TAG, "Error during resource retrieval for resourceKey: " + resourceKey);
            return null;
        }

        NotificationData notificationDto = new NotificationData();
        notificationDto.message = resourceValue;
        String projectIdString = (String) message.getData().get(PROJECT_ID);
        // A missing or empty id becomes -1, so all such notifications share one group. A
        // non-numeric id throws NumberFormatException.
        projectIdString = projectIdString == null || projectIdString.equals("") ? "-1" : projectIdString;
        notificationDto.projectId = Long.parseLong(projectIdString);

        String projectName = (String) message.getData().get(PROJECT_NAME);
        // Defaults to an empty string so the notification title is never null.
        projectName = projectName == null ? "" : projectName;
        notificationDto.projectName = projectName;

        String notificationId = (String) message.getData().get(NOTIFICATION_ID);
        notificationId = notificationId == null ? "" : notificationId;
        notificationDto.notificationId = notificationId;

        return notificationDto;
    }

    /**
     * Returns the text before the first space: "First Middle Last" gives "First". A name with no
     * space is returned whole.
     */
    private String getFirstName(String fullName) {
        String[] split = fullName.split(" ", 2);
        return split[0];
    }

    /**
     * Save a notification in the stored map of notification lists, keyed by projectId.
     *
     * @param notification - single notification which has just been received and needs to be stored.
     * @return the stored notifications of all projects, including the new one
     */
    private Map<Long, List<NotificationData>> saveNotification(NotificationData notification) {
        // The map read from preferences is changed in place, written back, and returned as the
        // same object.
        Map<Long, List<NotificationData>> notificationsForAllProjects = preferences.getNotifications();
        long projectId = notification.projectId;
        // A project seen for the first time gets an empty list, so the add below always has a
        // list.
        if(!notificationsForAllProjects.containsKey(projectId)) {
            notificationsForAllProjects.put(projectId, new ArrayList<>());
        }

        notificationsForAllProjects.get(projectId).add(notification);
        preferences.setNotifications(notificationsForAllProjects);

        return notificationsForAllProjects;
    }

    /**
     * Creates the notification in the notification shade UI for the project <code>project_id</code>.
     * A single stored notification is shown as big text; several are listed in one inbox style
     * notification.
     *
     * Use the <code>project_id</code> as the notification ID so that the notification
     * can be cancelled if the project is viewed in the app UI.
     *
     * Tapping the notification opens PlannerActivity with the project id and the first notification id.
     *
     * @param notifications - list containing notifications for the project with id = <code>project_id</code>
     */
    private void displayNotificationsForProject(Context context, long projectId, List<NotificationData> notifications) {
        int numberOfNotifications = notifications.size();
        // The same sound is set on the builder and, on API 26+, on the channel.
        Uri defaultSoundUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.pling_alert);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        NotificationCompat.Builder builder =
                generateNotificationBuilder(context, defaultSoundUri, notificationManager);

        String titleText, messageText;
        NotificationCompat.Style style;
        if(numberOfNotifications == 1) {
            NotificationData notificationData = notifications.get(0);
            titleText = notificationData.projectName;
            messageText =  notificationData.message;
            style = new NotificationCompat.BigTextStyle()
                    .bigText(messageText);
        } else {
            NotificationData notificationData = notifications.get(0);
            // Plural form chosen by count, with the count also as the format argument. For
            // example, 3 gives the plural form with "3".
            titleText = context.getResources().getQuantityString(R.plurals.number_of_notifications, numberOfNotifications, numberOfNotifications);
            messageText = notificationData.projectName;
            style = new NotificationCompat.InboxStyle();
            // Lines follow stored order, oldest first.
            for(NotificationData notData : notifications) {
                ((NotificationCompat.InboxStyle)style).addLine(notData.message);
            }
            ((NotificationCompat.InboxStyle)style).setSummaryText(notificationData.projectName);
        }

        // CLEAR_TOP with SINGLE_TOP reuses a PlannerActivity already on top, which receives these
        // extras through onNewIntent.
        Intent intent = new Intent(context, PlannerActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .putExtra(ENTERED_FROM_NOTIFICATION, true)
                .putExtra("notificationId", notifications.get(0).notificationId) // TODO: Handle multiple notifications for a single project
                .putExtra("projectId", projectId);

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        // Adds PlannerActivity's declared parents below it so Back navigates up instead of leaving
        // the app.
        stackBuilder.addParentStack(PlannerActivity.class);
        stackBuilder.addNextIntent(intent);

        // The request code is the current time cut to int, so displays made in different
        // milliseconds get separate PendingIntents. FLAG_CANCEL_CURRENT drops an earlier one with
        // the same code.
        PendingIntent pendingIntent = stackBuilder.getPendingIntent((int)System.currentTimeMillis(), PendingIntent.FLAG_CANCEL_CURRENT);

        // Dismissing the notification starts NotificationCancelledIntentService, which clears the
        // stored notifications of all projects.
        PendingIntent deleteIntent = PendingIntent.getService(context,
                (int)System.currentTimeMillis(),
                new Intent(context, NotificationCancelledIntentService.class),
                0);

        builder
                .setSmallIcon(R.drawable.ic_notification_icon_white)
                .setContentTitle(titleText)
                .setContentText(messageText)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .setDeleteIntent(deleteIntent)
                .setSound(defaultSoundUri)
                .setStyle(style);

        // The project id is the notification id, so each project has one shown notification that
        // is replaced on every update. Ids outside int range wrap in the cast.
        notificationManager.notify((int)projectId, builder.build());
    }

    private NotificationCompat.Builder generateNotificationBuilder(Context context, Uri defaultSoundUri, NotificationManager notificationManager) {
        NotificationCompat.Builder builder;

        // Channels exist only from API 26. Below that, the builder is used without a channel.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            NotificationChannel genieplannerMainNotificationChannel =
                    notificationManager.getNotificationChannel(NOTIFICATION_CHANNEL_MAIN);

            // Created only when missing, so an existing channel keeps the settings it was created
            // with.
            if(genieplannerMainNotificationChannel == null) {
                CharSequence name = "ValvaRel Notifications";
                String description = "ValvaRel platform activity notifications";
                int importance = NotificationManager.IMPORTANCE_HIGH;
                NotificationChannel channel = new NotificationChannel(NOTIFICATION_CHANNEL_MAIN, name, importance);
                channel.setDescription(description);
                channel.enableLights(true);
                channel.setLightColor(context.getColor(R.color.accent));
                // Starts at once, vibrates 1000 ms, pauses 500 ms, then vibrates 1000 ms.
                channel.setVibrationPattern(new long[] { 0, 1000, 500, 1000 });
                channel.enableVibration(true);
                AudioAttributes aa = new AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION_COMMUNICATION_DELAYED)
                        .build();
                channel.setSound(defaultSoundUri, aa);
                notificationManager.createNotificationChannel(channel);
            }
            builder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_MAIN);
        } else {
            builder = new NotificationCompat.Builder(context);
        }

        return builder;
    }

    /**
     * Removes the stored notifications without cancelling the ones shown in the system UI.
     * @param context
     */
    public void clearNotifications(Context context) {
        // Used when a notification is dismissed. Notifications still shown in the system UI stay.
        clearNotifications(context, false);
    }

    /**
     * @param clearSystemNotifications - if true, also cancels the shown notifications of the stored projects
     */
    public void clearNotifications(Context context, boolean clearSystemNotifications) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        /*
         Cancel system notification if true. An example where this would occur is if the user logged
         out from the application and notifications should no longer appear in the system UI.
         */
        if(clearSystemNotifications) {
            // Read before the JSON is removed below, since the ids to cancel come only from the
            // stored map.
            Map<Long, List<NotificationData>> notificationsMap = preferences.getNotifications();
            for(Long projectId : notificationsMap.keySet()) {
                // Same int cast as notify(), so the cancelled ids match the shown ones.
                notificationManager.cancel((int) (long)projectId);
            }
        }

        preferences.removeNotificationsJson();
    }

    /**
     * Utility method to remove stored notifications for the project with id = <code>project_id</code>
     *
     * @param context
     * @param projectId - project_id of notifications to remove
     */
    public void removeNotificationsForProject(Context context, long projectId) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Map<Long, List<NotificationData>> notificationsMap = preferences.getNotifications();
        if(notificationsMap.containsKey(projectId)) {
            // The shown notification is cancelled and storage rewritten only when the project had
            // stored notifications.
            notificationsMap.remove(projectId);
            notificationManager.cancel((int) (long) projectId);
            preferences.setNotifications(notificationsMap);
        }
    }

}
