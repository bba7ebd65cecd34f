/*
 * Loads the main feed from a FeedInteractor in 50-item pages and forwards the results to the
 * attached FeedView; the remaining collaborators are passed to BaseFeedPresenter. The view is kept
 * in a field of its own alongside the base class: it is set in attachView and cleared in
 * detachView. The interactor gets this presenter as its FeedCallback and answers through
 * onFeedLoaded or onFeedError. Each of those checks isViewAttached before touching the view.
 */
package com.calbetor.android_calbetor.ui.main.feeds.main;

import android.content.Context;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.feed.LikePostInteractor;
import com.calbetor.android_calbetor.domain.interactor.FeedInteractor;
import com.calbetor.android_calbetor.domain.interactor.FeedItemWarningPreferences;
import com.calbetor.android_calbetor.domain.interactor.RemoveFeedItemInteractor;
import com.calbetor.android_calbetor.domain.interactor.settings.TeamSelection;
import com.calbetor.android_calbetor.domain.interactor.settings.UgcFlowStore;
import com.calbetor.android_calbetor.domain.model.BaseFeedItem;
import com.calbetor.android_calbetor.domain.team.TeamDeleter;
import com.calbetor.android_calbetor.ui.main.feeds.base.BaseFeedPresenter;
import com.calbetor.android_calbetor.ui.main.feeds.base.FeedView;

import java.util.List;

public class MainFeedPresenterImpl<T extends FeedView> extends BaseFeedPresenter<T>
    implements FeedInteractor.FeedCallback, MainFeedPresenter<T> {

  private final FeedInteractor feedInteractor;
  /**
   * Holds the UgcFlowStore passed in; trackPostStart writes the flow name into it.
   */
  private final UgcFlowStore analyticsTracker;

  /**
   * The view used by the callbacks below; it is null after detachView.
   */
  private FeedView view;

  public MainFeedPresenterImpl(
      final Context context,
      final FeedInteractor feedInteractor,
      final RemoveFeedItemInteractor removeFeedItemInteractor,
      final TeamSelection teamSelection,
      final FeedItemWarningPreferences feedItemWarningPrefs,
      TeamDeleter teamDeleter,
      final LikePostInteractor likePostInteractor,
      UgcFlowStore ugcFlowStore) {
    super(context, removeFeedItemInteractor, teamSelection, feedItemWarningPrefs, teamDeleter, likePostInteractor);

    this.feedInteractor = feedInteractor;
    this.analyticsTracker = ugcFlowStore;
  }

  @Override
  public void attachView(final FeedView view) {
    super.attachView(view);

    this.view = view;
  }

  @Override
  public void detachView() {
    super.detachView();

    this.view = null;
  }

  /**
   * Progress is shown only when a view is attached, but the fetch always starts. Page 2 asks for
   * offset 100 and 50 items, and the answer comes back through onFeedLoaded or onFeedError.
   */
  @Override
  public void loadPage(int page) {
    if (isViewAttached(view)) {
      view.showProgress();
    }
    // pages hold 50 items each
    feedInteractor.fetchFeed(page * 50, 50, this);
  }

  @Override
  public void trackPostStart() {
    // The flow name is stored before the start event is sent, and both use the same UGC.feed
    // label.
    analyticsTracker.setFlowName("UGC.feed");
    SipApplication.getInstance()
        .getDomainManager()
        .trackEventWithValue("UGC.feed", "start", "", null, null);
  }

  @Override
  public void refresh() {
    // Calls fetchMoreFeed, not fetchFeed, always from offset 0 with 50 items. The fragment's
    // refresh path uses loadPage(0) instead.
    feedInteractor.fetchMoreFeed(0, 50, this);
  }

  @Override
  public void onFeedLoaded(List<BaseFeedItem> items, int offset) {
    if (isViewAttached(view)) {
      view.hideProgress();
      // The offset is passed through unchanged, for example 50 for a load of page 1.
      view.showItems(items, offset);
    }
  }

  @Override
  public void onFeedError(String reason) {
    if (isViewAttached(view)) {
      view.hideProgress();
      // The reason string is not shown; the user sees only the generic default_error text.
      view.showSnackbar(getString(R.string.default_error));
    }
  }
}
