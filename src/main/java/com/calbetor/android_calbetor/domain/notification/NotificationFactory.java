/*
 * Chooses the PushNotification type for an incoming push Bundle by testing candidates in a fixed
 * order and returns the first match built from that Bundle, or null when nothing matches. Each
 * test builds a throwaway instance with the no-argument constructor and asks whether the data key
 * from BaseNotification.findDataKey matches; the intercom test instead looks for an
 * intercom_push_type extra in the Bundle. Order decides the winner when two candidates accept the
 * same payload.
 */
package com.calbetor.android_calbetor.domain.notification;

import android.os.Bundle;
import android.util.Log;

public class NotificationFactory {
    private static final String TAG = NotificationFactory.class.getCanonicalName();

    public static PushNotification create(Bundle data) {
        // A null Bundle is only logged as text here; it is still passed on to findDataKey.
        Log.d(TAG, data != null ? data.toString() : "Null Bundle");

        PushNotification pushNotification = null;
        String notificationType = BaseNotification.findDataKey(data);

        if (new FeedUpdateEventNotification().matches(notificationType)) {
            pushNotification = new FeedUpdateEventNotification(data);
        } else if (new FeedUpdateArticleNotification().matches(notificationType)) {
            pushNotification = new FeedUpdateArticleNotification(data);
        } else if (new GameUpdateNotification().matches(notificationType)) {
            pushNotification = new GameUpdateNotification(data);
        } else if (new TeamChatNotification().matches(notificationType)) {
            pushNotification = new TeamChatNotification(data);
        } else if (new GameScoreNotification().matches(notificationType)) {
            pushNotification = new GameScoreNotification(data);
        } else if (new IntercomNotification().isIntercomPush(data)) {
            pushNotification = new IntercomNotification(data);
        } else if (new AttendanceNoteNotification().matches(notificationType)) {
            pushNotification = new AttendanceNoteNotification(data);
        } else if (new AddTeammatesNotification().matches(notificationType)) {
            pushNotification = new AddTeammatesNotification(data);
        } else if (new InviteTeammatesNotification().matches(notificationType)) {
            pushNotification = new InviteTeammatesNotification(data);
        } else if (new ScheduleUpdateNotification().matches(notificationType)) {
            pushNotification = new ScheduleUpdateNotification(data);
        }

        // Null means the payload is not handled, and callers must check for it.
        return pushNotification;
    }
}
