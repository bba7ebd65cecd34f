package com.calbetor.android_calbetor.domain.event;

public interface EventRemover {

    public interface RemoveEventCallback {
        void onGameFeedItemDeleted(String deletedItemId);

        void onGameFeedItemDeleteFailed(String errorMessage);
    }

    /**
     * Deletes a game-feed item by id. On success the callback echoes that id.
     */
    void deleteGameFeedItem(String itemId, RemoveEventCallback callback);

}
