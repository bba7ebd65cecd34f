/*
 * Contract for loading one feed item by its guid, either as a first load or as a refresh, with the
 * item or an error message delivered to a callback.
 */
package com.calbetor.android_calbetor.domain.interactor;

import com.calbetor.android_calbetor.domain.model.BaseFeedItem;

public interface FeedItemInteractor {

  void getFeedItem(String guid, FeedItemCallback callback);

  interface FeedItemCallback {
    void onFeedItemLoaded(BaseFeedItem feedItem);
    void onFeedItemError(String message);
  }

  void refreshFeedItem(String guid, FeedItemCallback feedItemCallback);
}
