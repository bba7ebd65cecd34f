/*
 * Declares feed retrieval for a team in two forms, fetch and refresh, both reporting feed items or
 * an error message to a FeedCallback.
 */
package com.calbetor.android_calbetor.domain.team;

import com.calbetor.android_calbetor.domain.model.BaseFeedItem;

import java.util.List;

public interface FeedInteractor {

    void fetchFeed(String teamId, FeedCallback callback);
    void refreshFeed(String teamId, final FeedCallback callback);

    interface FeedCallback {
        void onFeed(List<BaseFeedItem> items);
        void onFeedError(String message);
    }
}
