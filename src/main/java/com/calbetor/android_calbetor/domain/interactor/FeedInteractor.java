/*
 * Contract for loading feed items in pages by offset and limit, reporting either the loaded list
 * with its offset or an error message through a callback.
 */
package com.calbetor.android_calbetor.domain.interactor;

import com.calbetor.android_calbetor.domain.model.BaseFeedItem;

import java.util.List;

public interface FeedInteractor {

  void fetchFeed(int offset, int limit, FeedCallback callback);

  void fetchMoreFeed(int offset, int limit, FeedCallback callback);

  interface FeedCallback {
    void onFeedLoaded(List<BaseFeedItem> users, int offset);
    void onFeedError(String message);
  }

}
