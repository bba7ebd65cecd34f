/*
 * Sends setHighFive for a live-feed item, using its subtitle as the id and the opposite of its
 * current featured flag. Only failures are reported to the callback.
 */
package com.calbetor.android_calbetor.domain.event;

import com.calbetor.android_calbetor.data.service2.FeedApi;
import com.calbetor.android_calbetor.domain.model.LiveEventItem;
import com.calbetor.android_calbetor.helper.rx.ResultSubscriber;

public class LiveFeedSetterImpl implements LiveFeedSetter {

    private FeedApi repository;

    public LiveFeedSetterImpl(FeedApi repository) {
        this.repository = repository;
    }

    @Override
    public void setLiveFeed(final LiveEventItem item, final FeedCallback callback) {
        // Only failures are reported back; success has no callback.
        repository.setHighFive(item.getSubtitle(), "GAMEFEED", !item.isFeatured())
                .subscribe(new ResultSubscriber<Object>() {
                    @Override
                    protected void onAnyError(Throwable e) {
                        // The item is passed back so the caller can tell which item's request
                        // failed.
                        callback.onError(e.getLocalizedMessage(), item);
                    }
                });

    }
}
