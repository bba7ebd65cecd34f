package com.calbetor.android_calbetor.domain.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.TaskStackBuilder;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;

public class TeamChatNotification extends BaseNotification {
    private String message;
    private String conversationKey;
    private String teamId;

    public TeamChatNotification() {
    }

    public TeamChatNotification(Bundle extras) {
        this.extras = extras;
        // conversationKey must be assigned before parseTeamId runs, since it splits that field.
        conversationKey = getDataValue(extras);
        teamId = parseTeamId();
        message = this.extras.getString("message");
    }

    @Override
    public int getId() {
        return conversationKey.hashCode();
    }

    @Override
    public String getTag() {
        return conversationKey;
    }

    @Override
    public String getGroupName() {
        return SipApplication.getAppContext().getString(R.string.notification_group_teamchat);
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public boolean matches(String notificationType) {
        return "data.TEAMCHAT_NEWMESSAGE".equals(notificationType);
    }

    @Override
    public PendingIntent getContentIntent(Context context) {
        return createPendingIntent(context);
    }

    @Override
    public PendingIntent createPendingIntent(Context context) {
        return buildTeamChatIntent(context, teamId, getId());
    }

    private String parseTeamId() {
        // For a key a:b:TEAM9 the parts are a, b and TEAM9, giving TEAM9; a key with no colon
        // yields the whole key, and a key made only of colons splits to an empty array and gives
        // null.
        String[] keyValues = conversationKey.split(":");
        if (keyValues == null || keyValues.length <= 0) {
            return null;
        }
        return keyValues[keyValues.length - 1];
    }

    public static PendingIntent buildTeamChatIntent(final Context context, final String teamId, final int notificationId) {
        // A null team id becomes the text null in the URI.
        String uri = "calbetor://messages/team/" + teamId;
        Intent teamChatIntent = new Intent(Intent.ACTION_VIEW);
        teamChatIntent.setData(Uri.parse(uri));
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);

        // Only the deep link intent goes on the stack; no parent screens are added beneath it.
        stackBuilder.addNextIntent(teamChatIntent);
        // The caller's notification id is the request code, so each id gets its own PendingIntent
        // and FLAG_UPDATE_CURRENT refreshes it.
        return stackBuilder.getPendingIntent(notificationId, PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
