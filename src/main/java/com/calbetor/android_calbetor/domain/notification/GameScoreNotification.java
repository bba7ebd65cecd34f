/*
 * Builds the notification for a scored-game feed push. The value under the bundle's "data." key is
 * hashed for the id and split on colons; its third part becomes the event id used in the tag and
 * in the tap intent. A tap opens EventDetailActivity on tab position 1 above MainActivity, or
 * falls back to the base splash intent when no event id was parsed.
 */
package com.calbetor.android_calbetor.domain.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.TaskStackBuilder;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.ui.eventdetail.EventDetailActivity;
import com.calbetor.android_calbetor.ui.main.MainActivity;

public class GameScoreNotification extends BaseNotification {

    String dataValue;
    String eventId;
    String message;

    public GameScoreNotification () {
    }

    public GameScoreNotification (Bundle extras) {
        this.extras = extras;
        // dataValue is read before extractEventId, which fetches the same value again. getId
        // hashes it without a null check, so a missing data value makes getId throw.
        this.dataValue = BaseNotification.getDataValue(extras);
        this.eventId = extractEventId();
        this.message = extras.getString("message");
    }

    @Override
    public int getId() {
        return dataValue.hashCode();
    }

    @Override
    public String getTag() {
        // A null eventId gives the tag "finalscore_null".
        return "finalscore_" + this.eventId;
    }

    @Override
    public String getGroupName() {
        return SipApplication.getAppContext().getString(R.string.notification_group_gameupdate);
    }

    @Override
    public String getMessage() {
        return this.message;
    }

    @Override
    public boolean matches (String type) {
        return "data.FEEDUPDATE_SCORED".equals(type);
    }

    @Override
    public PendingIntent createPendingIntent(Context context) {
        if (this.eventId == null) {
            // do default action
            return super.createPendingIntent(context);
        }
        else {
            Intent intent = createIntent(context, EventDetailActivity.class);
            intent.putExtra("extra_event_id", this.eventId);
            // The request code is getId, so each distinct data value gets its own PendingIntent,
            // whose extras FLAG_UPDATE_CURRENT refreshes.
            intent.putExtra("extra_tab_position", 1);

            // 1. Create the TaskStackBuilder for associating an artificial back stack
            TaskStackBuilder builder = TaskStackBuilder.create(context);
            // 2. Add the parent stack from the Intent to the TaskStackBuilder
            builder.addNextIntentWithParentStack(new Intent(context, MainActivity.class));
            // Add next intent to the Builder
            builder.addNextIntent(intent);
            // 3. Gets a PendingIntent containing the entire back stack
            return builder.getPendingIntent(this.getId(), PendingIntent.FLAG_UPDATE_CURRENT);
        }
    }

    private String extractEventId() {
        String input = BaseNotification.getDataValue(extras);
        if (input != null) {
            String _param[] = input.split(":");
            // "A:B:E-9" gives "E-9"; a value with two or fewer parts gives null.
            if (_param != null && _param.length > 2) {
                return _param[2];
            }
        }

        return null;
    }

}
