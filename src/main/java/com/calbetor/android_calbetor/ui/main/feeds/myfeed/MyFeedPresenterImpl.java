/*
 * Loads a feed in one call through a FeedUseCase and shows the result on the attached FeedView at
 * offset 0; the remaining collaborators are passed to BaseFeedPresenter. The view reference is
 * kept here as well as in the base class, set in attachView and cleared in detachView. The use
 * case reports back through onFeedLoaded or onLoadError on this presenter, and both check
 * isViewAttached before touching the view.
 */
package com.calbetor.android_calbetor.ui.main.feeds.myfeed;

import android.content.Context;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.domain.interactor.settings.UgcFlowStore;
import com.calbetor.android_calbetor.domain.interactor.settings.TeamSelection;
import com.calbetor.android_calbetor.domain.feed.LikePostInteractor;
import com.calbetor.android_calbetor.domain.interactor.FeedItemWarningPreferences;
import com.calbetor.android_calbetor.domain.interactor.FeedUseCase;
import com.calbetor.android_calbetor.domain.interactor.RemoveFeedItemInteractor;
import com.calbetor.android_calbetor.domain.model.BaseFeedItem;
import com.calbetor.android_calbetor.domain.team.TeamDeleter;
import com.calbetor.android_calbetor.ui.main.feeds.base.BaseFeedPresenter;
import com.calbetor.android_calbetor.ui.main.feeds.base.FeedView;

import java.util.List;

public class MyFeedPresenterImpl<T extends FeedView> extends BaseFeedPresenter<T>
    implements FeedUseCase.FeedCallback, MyFeedPresenter<T> {
  private FeedView view;
  private final FeedUseCase feedInteractor;


  public MyFeedPresenterImpl(final Context context,
                             final FeedUseCase feedInteractor,
                             final RemoveFeedItemInteractor removeFeedItemInteractor,
                             final TeamSelection teamSelection,
                             final FeedItemWarningPreferences feedItemWarningPrefs,
                             TeamDeleter teamDeleter,
                             LikePostInteractor likePostInteractor,
                             UgcFlowStore ugcFlowStore) {
    super(context, removeFeedItemInteractor, teamSelection, feedItemWarningPrefs, teamDeleter, likePostInteractor);

    this.feedInteractor = feedInteractor;
  }

  @Override
  public void attachView(FeedView view) {
    super.attachView(view);
    this.view = view;
  }

  @Override
  public void detachView() {
    super.detachView();
    view = null;
  }

  @Override
  public void loadFeed() {
    // Progress is shown only when a view is attached, but the load starts either way, so a result
    // can arrive with no view to show it.
    if (isViewAttached(view)) {
      view.showProgress();
    }
    feedInteractor.loadFeed(this);
  }

  @Override
  public void onFeedLoaded(List<BaseFeedItem> items) {
    if (isViewAttached(view)) {
      view.hideProgress();
      // The offset is always 0, since loadFeed has no page to report.
      view.showItems(items, 0);
    }
  }

  @Override
  public void onLoadError(String reason) {
    if (isViewAttached(view)) {
      view.hideProgress();
      // The reason is dropped; only the generic default_error string is shown.
      view.showSnackbar(getString(R.string.default_error));
    }
  }
}
