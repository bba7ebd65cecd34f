/*
 * Shared base for the push notification types. It keeps the raw push bundle in extras, treats the
 * first key containing "data." as the notification type, and hands that key's string value to
 * subclasses to parse. Subclass constructors must assign extras before calling these helpers. By
 * default a tap reopens SplashActivity, and applyTo leaves the builder as it is.
 */
package com.calbetor.android_calbetor.domain.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.calbetor.android_calbetor.ui.splash.SplashActivity;

public abstract class BaseNotification implements PushNotification {

    protected Bundle extras;

    @Override
    public PendingIntent getContentIntent(Context context) {
        return createPendingIntent(context);
    }

    @Override
    public PendingIntent createPendingIntent(Context context) {
        Intent resultIntent = new Intent(context, SplashActivity.class);
        resultIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Request code 0 with FLAG_UPDATE_CURRENT means every notification using this default
        // shares one PendingIntent, whose extras are refreshed on each call.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(context, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        return resultPendingIntent;
    }

    protected String extractMessagePrefix( Bundle extras ) {
        String output = "";
        String message = extras.getString("message");

        if (message != null) {
            // indexOf gives -1 when there is no "]", so pos is 0 and "" is returned. "[Team] hi"
            // gives pos 6 and the prefix "[Team]".
            int pos = message.indexOf("]") + 1;

            if (pos > 0) {
                output = message.substring(0, pos);
            }
        }

        return output;
    }

    public Intent createIntent( Context context, Class<?> cls ) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("extra_notification_type", getType());
        return intent;
    }

    private static final String TAG = BaseNotification.class.getCanonicalName();

    public static String findDataKey(Bundle extras) {
        if (extras != null) {
            String str[] = (String[]) extras.keySet().toArray(new String[0]);
            if (str != null && str.length > 0) {
                for (String key : str) {
                    Log.d(TAG,key);
                    // Uses contains, not startsWith, so any key holding "data." matches. Which of
                    // several such keys wins depends on the order of the bundle's key set.
                    if (key.contains("data."))
                        return key;
                }
            }
        }
        return null;
    }

    public static String getDataValue(Bundle extras) {
        return extras.getString(findDataKey(extras));
    }

    @Override
    public String getType() {
        return findDataKey(extras);
    }

    @Override
    public boolean applyTo(NotificationCompat.Builder builder) {
        // FeedUpdateEventNotification overrides this to return false once it has scheduled its own
        // notifications.
        return true;
    }

}
