/*
 * Builds MyFeedPresenter instances for Dagger by reading eight dependencies from their providers
 * and passing them to PresenterFactory.createMyFeed. The providers are stored at construction,
 * through the constructor or create. Each get() then delegates to provideMyFeedScreen, which does
 * every provider lookup and the module call again. The dependency list matches
 * MainFeedsScreenFactory, except that the second input is FeedUseCase instead of FeedInteractor
 * and the module method is createMyFeed.
 */
package com.calbetor.android_calbetor.di.factories;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.calbetor.android_calbetor.domain.feed.LikePostInteractor;
import com.calbetor.android_calbetor.domain.interactor.FeedItemWarningPreferences;
import com.calbetor.android_calbetor.domain.interactor.FeedUseCase;
import com.calbetor.android_calbetor.domain.interactor.RemoveFeedItemInteractor;
import com.calbetor.android_calbetor.domain.interactor.settings.TeamSelection;
import com.calbetor.android_calbetor.domain.interactor.settings.UgcFlowStore;
import com.calbetor.android_calbetor.domain.team.TeamDeleter;
import com.calbetor.android_calbetor.ui.main.feeds.myfeed.MyFeedPresenter;

import javax.inject.Provider;

public final class MyFeedScreenFactory implements Factory<MyFeedPresenter> {
  private final PresenterFactory module;

  private final Provider<Context> contextProvider;

  /**
   * Holds the FeedUseCase provider, the one input type that differs from MainFeedsScreenFactory.
   * It is the second argument of createMyFeed.
   */
  private final Provider<FeedUseCase> myFeedUseCaseProvider;

  private final Provider<TeamSelection> teamSelectionProvider;

  private final Provider<RemoveFeedItemInteractor> removeFeedItemInteractorProvider;

  private final Provider<FeedItemWarningPreferences> feedItemWarningPreferencesProvider;

  private final Provider<TeamDeleter> teamDeleterProvider;

  private final Provider<LikePostInteractor> likePostInteractorProvider;

  private final Provider<UgcFlowStore> ugcFlowStoreProvider;

  public MyFeedScreenFactory(
      PresenterFactory module,
      Provider<Context> contextProvider,
      Provider<FeedUseCase> myFeedUseCaseProvider,
      Provider<TeamSelection> teamSelectionProvider,
      Provider<RemoveFeedItemInteractor> removeFeedItemInteractorProvider,
      Provider<FeedItemWarningPreferences> feedItemWarningPreferencesProvider,
      Provider<TeamDeleter> teamDeleterProvider,
      Provider<LikePostInteractor> likePostInteractorProvider,
      Provider<UgcFlowStore> ugcFlowStoreProvider) {
    // These checks are evaluated only when assertions are enabled. Otherwise a null is stored and
    // fails at the first get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert myFeedUseCaseProvider != null;
    this.myFeedUseCaseProvider = myFeedUseCaseProvider;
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

  /**
   * Dagger calls this through the Provider interface. It simply hands off to provideMyFeedScreen,
   * so both return results by the same path.
   */
  @Override
  public MyFeedPresenter get() {
    return provideMyFeedScreen();
  }

  public MyFeedPresenter provideMyFeedScreen() {
    // Providers are read left to right, from contextProvider to ugcFlowStoreProvider; if one
    // throws, the rest and createMyFeed are skipped. A null presenter is turned into a
    // NullPointerException by checkNotNull.
    return Preconditions.checkNotNull(
        module.createMyFeed(
            contextProvider.get(),
            myFeedUseCaseProvider.get(),
            teamSelectionProvider.get(),
            removeFeedItemInteractorProvider.get(),
            feedItemWarningPreferencesProvider.get(),
            teamDeleterProvider.get(),
            likePostInteractorProvider.get(),
            ugcFlowStoreProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Takes the same parameters, in the same order, as the constructor; the result is typed as
   * Factory<MyFeedPresenter>.
   */
  public static Factory<MyFeedPresenter> create(
      PresenterFactory module,
      Provider<Context> contextProvider,
      Provider<FeedUseCase> myFeedUseCaseProvider,
      Provider<TeamSelection> teamSelectionProvider,
      Provider<RemoveFeedItemInteractor> removeFeedItemInteractorProvider,
      Provider<FeedItemWarningPreferences> feedItemWarningPreferencesProvider,
      Provider<TeamDeleter> teamDeleterProvider,
      Provider<LikePostInteractor> likePostInteractorProvider,
      Provider<UgcFlowStore> ugcFlowStoreProvider) {
    // Only forwards to the constructor. No provider is read until get() is called.
    return new MyFeedScreenFactory(
        module,
        contextProvider,
        myFeedUseCaseProvider,
        teamSelectionProvider,
        removeFeedItemInteractorProvider,
        feedItemWarningPreferencesProvider,
        teamDeleterProvider,
        likePostInteractorProvider,
        ugcFlowStoreProvider);
  }
}
