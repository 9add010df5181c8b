package com.valvarel.genieplanner.fcm;

/**
 * DTO class to provide information about a notification from FCM -> notification shade UI
 */
public class NotificationData {
    public String message;
    /**
     * -1 when the message carries no project id. The displayed notification's id is derived from
     * it.
     */
    public long projectId;
    public String projectName;
    public long packageId;
    public String packageName;
    public int id;
    public String notificationId;
}
