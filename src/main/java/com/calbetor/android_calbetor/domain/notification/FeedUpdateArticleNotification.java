/*
 * Builds the notification for a generic feed update. The whole data value is the feed guid. The
 * bracketed prefix of the message, such as "[Team]", forms groupKey, which serves as the tag and
 * as the id source when no guid is present. It overrides getContentIntent directly, so a tap opens
 * ExpandedFeedActivity2 for that feed above MainActivity, while createPendingIntent keeps the base
 * splash behaviour.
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
import com.calbetor.android_calbetor.ui.main.feeds.feeddetail.ExpandedFeedActivity2;

public class FeedUpdateArticleNotification extends BaseNotification {

    private String feedGuid;
    private String messagePrefix;
    private String message;
    private String groupKey;

    public FeedUpdateArticleNotification() {
    }

    public FeedUpdateArticleNotification(Bundle extras) {
        this.extras = extras;
        this.feedGuid = extractFeedGuid();
        this.messagePrefix = extractMessagePrefix(extras);
        this.message = extras.getString("message");
        // A message with no "]", or no message at all, gives the prefix "", so groupKey is just
        // "feedupdate_".
        groupKey = "feedupdate_" + this.messagePrefix;
    }

    @Override
    public PendingIntent getContentIntent(Context context) {
        if (groupKey == null) {
            // do default action
            return super.createPendingIntent(context);
        }
        else {
            // The request code comes from getId, so each feed guid gets its own PendingIntent,
            // whose extras FLAG_UPDATE_CURRENT refreshes.
            Intent intent = createIntent(context, ExpandedFeedActivity2.class);
            intent.putExtra("feedguid", feedGuid);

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

    /**
     * Returns the data value unchanged, null included.
     */
    private String extractFeedGuid() {
        String input = BaseNotification.getDataValue(extras);

        if (input != null) {
            return input;
        }

        return null;
    }

    @Override
    public int getId() {
        // With no guid and the message "[X] hi", the id is the hash of "feedupdate_[X]".
        String key = this.feedGuid != null ? this.feedGuid : groupKey;
        return key.hashCode();
    }

    @Override
    public String getTag() {
        // Notifications whose messages share a prefix share this tag.
        return groupKey;
    }

    @Override
    public String getGroupName() {
        return SipApplication.getAppContext().getString(R.string.notification_group_feedupdate_article);
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public boolean matches (String type) {
        return "data.FEEDUPDATE_GENERIC".equals(type);
    }

}
