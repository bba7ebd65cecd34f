/*
 * Notification for payloads whose data key is data.REMINDER_INVITE, opening the bulk invite screen
 * for one team on top of MainActivity. The Bundle constructor stores the extras in the inherited
 * field, takes the team guid from the data value and reads the message. The data key joined with
 * the team guid gives the id, which is also the PendingIntent request code.
 */
package com.calbetor.android_calbetor.domain.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.TaskStackBuilder;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.ui.main.MainActivity;
import com.calbetor.android_calbetor.ui.manageroster.bulkinvites.BulkInvitesActivity;

public class InviteTeammatesNotification extends BaseNotification {
    private String message;
    private String teamGuid;

    public InviteTeammatesNotification() {
    }

    public InviteTeammatesNotification(Bundle extras) {
        // extras must be set first, since extractTeamGuid reads the field rather than the
        // parameter.
        this.extras = extras;
        teamGuid = extractTeamGuid();
        message = this.extras.getString("message");
    }

    private String extractTeamGuid() {
        return getDataValue(extras);
    }

    @Override
    public int getId() {
        // For key data.REMINDER_INVITE and guid T1 the hashed string is data.REMINDER_INVITET1; a
        // null guid is appended as the text null.
        String key = findDataKey(extras) + teamGuid;
        return key.hashCode();
    }

    @Override
    public String getTag() {
        return "inviteteammates_" + teamGuid;
    }

    @Override
    public String getGroupName() {
        return SipApplication.getAppContext().getString(R.string.notification_group_inviteteammtes);
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public boolean matches(String notificationType) {
        return "data.REMINDER_INVITE".equals(notificationType);
    }

    @Override
    public PendingIntent createPendingIntent(Context context) {

        Intent bulkInvitesIntent = createIntent(context, BulkInvitesActivity.class);
        bulkInvitesIntent.putExtra("teamGuid", teamGuid);

        // The stack builder object will contain an artificial back stack for the started Activity
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);

        // Adds the back stack for the Intent (but not the Intent itself)
        stackBuilder.addNextIntentWithParentStack(new Intent(context, MainActivity.class));

        // Added last so BulkInvitesActivity is on top and Back leads to MainActivity.
        stackBuilder.addNextIntent(bulkInvitesIntent);

        // The per-team id as request code keeps each team's PendingIntent separate;
        // FLAG_UPDATE_CURRENT refreshes the teamGuid extra of an existing one.
        return stackBuilder.getPendingIntent(getId(), PendingIntent.FLAG_UPDATE_CURRENT);
    }

}
