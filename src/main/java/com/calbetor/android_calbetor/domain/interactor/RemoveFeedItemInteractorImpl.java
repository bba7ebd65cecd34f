/*
 * Removes a feed item on the server first and then from the local feed cache, reporting the
 * removed event id or the error's localized message through the callback.
 */
package com.calbetor.android_calbetor.domain.interactor;

import com.calbetor.android_calbetor.data.cache.FeedCache;
import com.calbetor.android_calbetor.data.service2.FeedApi;
import com.calbetor.android_calbetor.helper.rx.ResultSubscriber;

public class RemoveFeedItemInteractorImpl implements RemoveFeedItemInteractor {
    private FeedApi feedRemote;
    private final FeedCache feedCache;

    public RemoveFeedItemInteractorImpl(FeedApi removeEvent, FeedCache feedCache) {
        this.feedRemote = removeEvent;
        this.feedCache = feedCache;
    }

    @Override
    public void removeFeedItem(final String eventId, final RemoveFeedItemCallback callback) {
        feedRemote.removeFromFeed(eventId).subscribe(new ResultSubscriber<Object>() {
            @Override
            protected void onAnyResult(Object feedItem) {
                // The cache entry is deleted only after the server confirms, so a failed request
                // leaves the cached item in place and only the error is reported.
                feedCache.deleteFeed(eventId);
                callback.onFeedItemRemoved(eventId);
            }

            @Override
            protected void onAnyError(Throwable e) {
                callback.onRemoveError(e.getLocalizedMessage());
            }
        });
    }
}
