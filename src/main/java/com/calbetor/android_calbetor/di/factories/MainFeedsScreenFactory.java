/*
 * Builds MainFeedPresenter instances for Dagger from eight dependencies, the Context through
 * UgcFlowStore, passed to PresenterFactory.createFeedsMain. Construction, directly or via create,
 * only stores the module and the providers. The work happens in provideMainFeedsScreen, which
 * get() delegates to and which reads every provider once per call. No presenter is held, so
 * repeated get() calls each run createFeedsMain again. MyFeedScreenFactory has the same shape but
 * takes FeedUseCase in place of FeedInteractor.
 */
package com.calbetor.android_calbetor.di.factories;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.calbetor.android_calbetor.domain.feed.LikePostInteractor;
import com.calbetor.android_calbetor.domain.interactor.FeedInteractor;
import com.calbetor.android_calbetor.domain.interactor.FeedItemWarningPreferences;
import com.calbetor.android_calbetor.domain.interactor.RemoveFeedItemInteractor;
import com.calbetor.android_calbetor.domain.interactor.settings.TeamSelection;
import com.calbetor.android_calbetor.domain.interactor.settings.UgcFlowStore;
import com.calbetor.android_calbetor.domain.team.TeamDeleter;
import com.calbetor.android_calbetor.ui.main.feeds.main.MainFeedPresenter;

import javax.inject.Provider;

public final class MainFeedsScreenFactory implements Factory<MainFeedPresenter> {
  private final PresenterFactory module;

  private final Provider<Context> contextProvider;

  /**
   * Named as a use case but typed FeedInteractor. It is the second argument of createFeedsMain.
   */
  private final Provider<FeedInteractor> feedUseCaseProvider;

  private final Provider<TeamSelection> teamSelectionProvider;

  private final Provider<RemoveFeedItemInteractor> removeFeedItemInteractorProvider;

  private final Provider<FeedItemWarningPreferences> feedItemWarningPreferencesProvider;

  private final Provider<TeamDeleter> teamDeleterProvider;

  private final Provider<LikePostInteractor> likePostInteractorProvider;

  private final Provider<UgcFlowStore> ugcFlowStoreProvider;

  public MainFeedsScreenFactory(
      PresenterFactory module,
      Provider<Context> contextProvider,
      Provider<FeedInteractor> feedUseCaseProvider,
      Provider<TeamSelection> teamSelectionProvider,
      Provider<RemoveFeedItemInteractor> removeFeedItemInteractorProvider,
      Provider<FeedItemWarningPreferences> feedItemWarningPreferencesProvider,
      Provider<TeamDeleter> teamDeleterProvider,
      Provider<LikePostInteractor> likePostInteractorProvider,
      Provider<UgcFlowStore> ugcFlowStoreProvider) {
    // Asserts are skipped unless enabled, so a null is stored silently. It fails only when
    // provideMainFeedsScreen calls into it or into the module.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert feedUseCaseProvider != null;
    this.feedUseCaseProvider = feedUseCaseProvider;
    assert teamSelectionProvider != null;
    this.teamSelectionProvider = teamSelectionProvider;
    assert removeFeedItemInteractorProvider != null;
    this.removeFeedItemInteractorProvider = removeFeedItemInteractorProvider;
    assert feedItemWarningPreferencesProvider != null;
    this.feedItemWarningPreferencesProvider = feedItemWarningPreferencesProvider;
    assert teamDeleterProvider != null;
    this.teamDeleterProvider = teamDeleterProvider;
    assert likePostInteractorProvider != null;
    this.likePostInteractorProvider = likePostInteractorProvider;
    assert ugcFlowStoreProvider != null;
    this.ugcFlowStoreProvider = ugcFlowStoreProvider;
  }

  @Override
  public MainFeedPresenter get() {
    return provideMainFeedsScreen();
  }

  public MainFeedPresenter provideMainFeedsScreen() {
    // Providers are called left to right in this order. An exception from one leaves the rest
    // uncalled and createFeedsMain unreached. A null presenter makes checkNotNull throw a
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.createFeedsMain(
            contextProvider.get(),
            feedUseCaseProvider.get(),
            teamSelectionProvider.get(),
            removeFeedItemInteractorProvider.get(),
            feedItemWarningPreferencesProvider.get(),
            teamDeleterProvider.get(),
            likePostInteractorProvider.get(),
            ugcFlowStoreProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor with the same parameter order, returning the factory as
   * Factory<MainFeedPresenter>.
   */
  public static Factory<MainFeedPresenter> create(
      PresenterFactory module,
      Provider<Context> contextProvider,
      Provider<FeedInteractor> feedUseCaseProvider,
      Provider<TeamSelection> teamSelectionProvider,
      Provider<RemoveFeedItemInteractor> removeFeedItemInteractorProvider,
      Provider<FeedItemWarningPreferences> feedItemWarningPreferencesProvider,
      Provider<TeamDeleter> teamDeleterProvider,
      Provider<LikePostInteractor> likePostInteractorProvider,
      Provider<UgcFlowStore> ugcFlowStoreProvider) {
    return new MainFeedsScreenFactory(
        module,
        contextProvider,
        feedUseCaseProvider,
        teamSelectionProvider,
        removeFeedItemInteractorProvider,
        feedItemWarningPreferencesProvider,
        teamDeleterProvider,
        likePostInteractorProvider,
        ugcFlowStoreProvider);
  }
}
