/*
 * Presenter contract for a feed loaded in a single call, adding only loadFeed to FeedPresenter.
 */
package com.calbetor.android_calbetor.ui.main.feeds.myfeed;

import com.calbetor.android_calbetor.ui.main.feeds.base.FeedPresenter;
import com.calbetor.android_calbetor.ui.main.feeds.base.FeedView;

public interface MyFeedPresenter<T extends FeedView> extends FeedPresenter<T> {
  void loadFeed();
}
