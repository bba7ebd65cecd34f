/*
 * Deletes a game-feed item through EventApi and reports the outcome to RemoveEventCallback,
 * passing the throwable's localized message on failure. No scheduler is set, so callbacks run on
 * whichever thread the deleteGameFeedItem observable emits on. Nothing local is cleared here.
 */
package com.calbetor.android_calbetor.domain.event;

import com.calbetor.android_calbetor.data.service2.EventApi;
import com.calbetor.android_calbetor.helper.rx.ResultSubscriber;

public class EventRemoverImpl implements EventRemover {

    private final EventApi remoteStore;

    public EventRemoverImpl(EventApi remoteStore) {
        this.remoteStore = remoteStore;
    }

    @Override
    public void deleteGameFeedItem(final String itemId, final RemoveEventCallback callback) {
        remoteStore.deleteGameFeedItem(itemId).subscribe(new ResultSubscriber<Object>() {
            @Override
            protected void onAnyResult(Object result) {
                callback.onGameFeedItemDeleted(itemId);
            }

            @Override
            protected void onAnyError(Throwable throwable) {
                callback.onGameFeedItemDeleteFailed(throwable.getLocalizedMessage());
            }
        });
    }
}
