/*
 * Presenter contract for the main feed: page loading by index, a hook that records the start of
 * posting, and a refresh, all on top of FeedPresenter.
 */
package com.calbetor.android_calbetor.ui.main.feeds.main;

import com.calbetor.android_calbetor.ui.main.feeds.base.FeedPresenter;
import com.calbetor.android_calbetor.ui.main.feeds.base.FeedView;

public interface MainFeedPresenter<T extends FeedView> extends FeedPresenter<T> {

  void loadPage(int page);

  void trackPostStart();

  void refresh();
}
