/*
 * Removes a feed item by event id and reports the id or an error.
 */
package com.calbetor.android_calbetor.domain.interactor;

public interface RemoveFeedItemInteractor {
    public interface RemoveFeedItemCallback {
        void onFeedItemRemoved(String eventId);

        void onRemoveError(String error);
    }

    void removeFeedItem(String eventId, RemoveFeedItemCallback callback);
}
