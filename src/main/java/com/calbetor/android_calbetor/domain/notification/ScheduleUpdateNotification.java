/*
 * Builds the notification for a deleted-event feed push. The data value is kept whole. getId
 * hashes the data key joined with that value, and the tag puts "addteammates_" in front of it. A
 * tap opens MainActivity alone, with extras asking it to show the schedule and no parent stack.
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

public class ScheduleUpdateNotification extends BaseNotification {

    private String dataValue;
    private String message;

    /**
     * Leaves all fields null; matches() does not need them.
     */
    public ScheduleUpdateNotification() {}

    public ScheduleUpdateNotification(Bundle extras) {
        this.extras = extras;
        this.dataValue = extractDataValue();
        this.message = extras.getString("message");
    }

    private String extractDataValue() {
        return BaseNotification.getDataValue(extras);
    }

    @Override
    public int getId() {
        // Key "data.FEEDUPDATE_DELETED" and value "V" hash "data.FEEDUPDATE_DELETEDV", so a repeat
        // push with the same value gets the same id.
        String idKey = BaseNotification.findDataKey(extras) + dataValue;
        return idKey.hashCode();
    }

    @Override
    public String getTag() {
        return "addteammates_" + this.dataValue;
    }

    @Override
    public String getGroupName() {
        return SipApplication.getAppContext().getString(R.string.notification_group_schedule_update);
    }

    @Override
    public String getMessage() {
        return this.message;
    }

    @Override
    public boolean matches(String type) {
        return "data.FEEDUPDATE_DELETED".equals(type);
    }

    @Override
    public PendingIntent createPendingIntent(Context context) {
        // createIntent also stores the data key as "extra_notification_type" on the intent.
        Intent intent = createIntent(context, MainActivity.class);
        intent.putExtra("is_deep_link_flag", true);
        intent.putExtra("deep_link_uri", "schedule");

        // 1. Create the TaskStackBuilder for associating an artificial back stack
        TaskStackBuilder builder = TaskStackBuilder.create(context);
        // Add next intent to the Builder
        builder.addNextIntent(intent);
        // 3. Gets a PendingIntent containing the entire back stack
        return builder.getPendingIntent(getId(), PendingIntent.FLAG_UPDATE_CURRENT);
    }

}
