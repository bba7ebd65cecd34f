/*
 * Callback-based loading of the user's own posts.
 */
package com.calbetor.android_calbetor.domain.interactor;

import com.calbetor.android_calbetor.domain.model.BaseFeedItem;

import java.util.List;

/**
 * Loads the posts the user created.
 */
public interface FeedUseCase {

    /**
     * Exactly one of the two callback methods is called for each load.
     */
    void loadFeed(FeedCallback callback);

    interface FeedCallback {
        void onFeedLoaded(List<BaseFeedItem> items);

        void onLoadError(String reason);
    }
}
