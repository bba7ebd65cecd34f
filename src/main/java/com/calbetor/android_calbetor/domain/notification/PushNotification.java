package com.calbetor.android_calbetor.domain.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.support.v4.app.NotificationCompat;

/**
 * This interface should be implemented for every kind of Push Notification that could
 * come. The implementation of will parse the pushNotification and build the UI
 * thru the builder.
 */
public interface PushNotification {

    /**
     * This is used to set an id to the notification.
     */
    int getId();

    /**
     * Tag set on the notification, used to recognize it.
     */
    String getTag();

    /**
     * Group name of the notification.
     */
    String getGroupName();

    /**
     * Message to be shown on the notification
     */
    String getMessage();

    /**
     * Check if the notification type match
     */
    boolean matches(String notificationType);

    /**
     * PendingIntent built for the notification
     */
    PendingIntent createPendingIntent(Context context);

    /**
     * The IntercomNotification implementation returns true without touching the builder.
     */
    boolean applyTo(NotificationCompat.Builder builder);

    /**
     * The implementations shown delegate to createPendingIntent.
     */
    PendingIntent getContentIntent(Context context);

    /**
     * A fixed string per type; IntercomNotification sends it as "extra_notification_type".
     */
    String getType();
}
