/*
 * Toggles a live-feed item; only failures come back, through FeedCallback along with the failed
 * item.
 */
package com.calbetor.android_calbetor.domain.event;

import com.calbetor.android_calbetor.domain.model.LiveEventItem;

public interface LiveFeedSetter {

    void setLiveFeed(LiveEventItem item, FeedCallback callback);

    public interface FeedCallback{
        void onError(String error, LiveEventItem item);
    }
}
