/*
 * Turns a push bundle for the add-teammates reminder into notification content. The constructor
 * reads the value stored under the bundle's first "data." key as the team guid and the "message"
 * extra as the text. getId and getTag both derive from that guid, so a later reminder for the same
 * team gets the same id and tag. Tapping the notification opens the add-teammates screen with
 * MainActivity placed beneath it in the back stack.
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
import com.calbetor.android_calbetor.ui.manageroster.teaminvites.addteammates.AddTeammatesActivity;

public class AddTeammatesNotification extends BaseNotification {

    private String teamGuid;
    private String message;

    /**
     * Leaves extras, teamGuid and message null; matches() reads none of them, so such an instance
     * can still test a type string.
     */
    public AddTeammatesNotification () {
    }

    public AddTeammatesNotification (Bundle extras) {
        this.extras = extras;
        this.teamGuid = extractTeamGuid();
        this.message = extras.getString("message");
    }

    private String extractTeamGuid() {
        return BaseNotification.getDataValue(extras);
    }

    @Override
    public int getId() {
        // Joins the data key and the guid: "data.REMINDER_ADDTEAMMATES" and "G1" hash
        // "data.REMINDER_ADDTEAMMATESG1". With no data key, Java string concatenation makes the
        // string start with "null".
        String idKey = BaseNotification.findDataKey(extras) + teamGuid;
        return idKey.hashCode();
    }

    @Override
    public String getTag() {
        return "addteammates_" + this.teamGuid;
    }

    @Override
    public String getGroupName() {
        return SipApplication.getAppContext().getString(R.string.notification_group_addteammtes);
    }

    @Override
    public String getMessage() {
        return this.message;
    }

    @Override
    public boolean matches (String type) {
        return "data.REMINDER_ADDTEAMMATES".equals(type);
    }

    @Override
    public PendingIntent createPendingIntent(Context context) {
        // createIntent also stores the bundle's data key as "extra_notification_type" on the
        // intent.
        Intent intent = createIntent(context, AddTeammatesActivity.class);
        intent.putExtra("teamGuid", teamGuid);
        intent.putExtra("is_deep_link_flag", true);

        // 1. Create the TaskStackBuilder for associating an artificial back stack
        TaskStackBuilder builder = TaskStackBuilder.create(context);
        // 2. Add the parent stack from the Intent to the TaskStackBuilder
        builder.addNextIntentWithParentStack(new Intent(context, MainActivity.class));
        // Add next intent to the Builder
        builder.addNextIntent(intent);
        // 3. Gets a PendingIntent containing the entire back stack
        return builder.getPendingIntent(getId(), PendingIntent.FLAG_UPDATE_CURRENT);
    }

}
