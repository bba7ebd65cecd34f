/*
 * Holds ten references, the PresenterFactory and nine providers. On each get() it draws one value
 * from every provider and passes them to PresenterFactory.createFeedsList in a fixed order. The
 * resulting presenter must be non-null, or get() throws NullPointerException. The FeedInteractor
 * used here is the one in domain.team, not the domain.interactor type with the same simple name.
 */
package com.calbetor.android_calbetor.di.factories;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.calbetor.android_calbetor.domain.interactor.FeedItemWarningPreferences;
import com.calbetor.android_calbetor.domain.interactor.RemoveFeedItemInteractor;
import com.calbetor.android_calbetor.domain.feed.LikePostInteractor;
import com.calbetor.android_calbetor.domain.interactor.settings.TeamSelection;
import com.calbetor.android_calbetor.domain.interactor.settings.UgcFlowStore;
import com.calbetor.android_calbetor.domain.team.TeamDeleter;
import com.calbetor.android_calbetor.domain.team.FeedInteractor;
import com.calbetor.android_calbetor.domain.team.TeamInteractor;
import com.calbetor.android_calbetor.ui.main.feeds.teamfeed.TeamFeedPresenter;

public final class FeedsPresenterFactory implements Factory<TeamFeedPresenter> {
  private final PresenterFactory module;

  private final Provider<Context> contextProvider;

  private final Provider<RemoveFeedItemInteractor> removeFeedItemInteractorProvider;

  private final Provider<TeamSelection> teamSelectionProvider;

  private final Provider<FeedItemWarningPreferences> feedItemWarningPreferencesProvider;

  private final Provider<TeamDeleter> teamDeleterProvider;

  private final Provider<LikePostInteractor> likePostInteractorProvider;

  /**
   * Imported from domain.team. FeedsTasksPresenterFactory in the same package binds
   * domain.interactor.FeedInteractor instead, which is a different class.
   */
  private final Provider<FeedInteractor> feedInteractorProvider;

  private final Provider<TeamInteractor> teamInteractorProvider;

  private final Provider<UgcFlowStore> ugcFlowStoreProvider;

  /**
   * The parameter order is the same as the argument order of createFeedsList, so a new dependency
   * must be added at the matching position in the constructor, in create() and in get().
   */
  public FeedsPresenterFactory(
      PresenterFactory module,
      Provider<Context> contextProvider,
      Provider<RemoveFeedItemInteractor> removeFeedItemInteractorProvider,
      Provider<TeamSelection> teamSelectionProvider,
      Provider<FeedItemWarningPreferences> feedItemWarningPreferencesProvider,
      Provider<TeamDeleter> teamDeleterProvider,
      Provider<LikePostInteractor> likePostInteractorProvider,
      Provider<FeedInteractor> feedInteractorProvider,
      Provider<TeamInteractor> teamInteractorProvider,
      Provider<UgcFlowStore> ugcFlowStoreProvider) {
    // Asserts fire only with assertions enabled. In a normal run a null provider passes here and
    // surfaces as a NullPointerException from get() when that provider is dereferenced.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert removeFeedItemInteractorProvider != null;
    this.removeFeedItemInteractorProvider = removeFeedItemInteractorProvider;
    assert teamSelectionProvider != null;
    this.teamSelectionProvider = teamSelectionProvider;
    assert feedItemWarningPreferencesProvider != null;
    this.feedItemWarningPreferencesProvider = feedItemWarningPreferencesProvider;
    assert teamDeleterProvider != null;
    this.teamDeleterProvider = teamDeleterProvider;
    assert likePostInteractorProvider != null;
    this.likePostInteractorProvider = likePostInteractorProvider;
    assert feedInteractorProvider != null;
    this.feedInteractorProvider = feedInteractorProvider;
    assert teamInteractorProvider != null;
    this.teamInteractorProvider = teamInteractorProvider;
    assert ugcFlowStoreProvider != null;
    this.ugcFlowStoreProvider = ugcFlowStoreProvider;
  }

  @Override
  public TeamFeedPresenter get() {
    // All nine provider calls run left to right before createFeedsList is entered, so a provider
    // that throws stops creation before the module sees any argument. Whether each call yields a
    // fresh dependency depends on that provider's scope.
    return Preconditions.checkNotNull(
        module.createFeedsList(
            contextProvider.get(),
            removeFeedItemInteractorProvider.get(),
            teamSelectionProvider.get(),
            feedItemWarningPreferencesProvider.get(),
            teamDeleterProvider.get(),
            likePostInteractorProvider.get(),
            feedInteractorProvider.get(),
            teamInteractorProvider.get(),
            ugcFlowStoreProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point with the same ten arguments as the constructor; it returns the interface
   * type Factory<TeamFeedPresenter>.
   */
  public static Factory<TeamFeedPresenter> create(
      PresenterFactory module,
      Provider<Context> contextProvider,
      Provider<RemoveFeedItemInteractor> removeFeedItemInteractorProvider,
      Provider<TeamSelection> teamSelectionProvider,
      Provider<FeedItemWarningPreferences> feedItemWarningPreferencesProvider,
      Provider<TeamDeleter> teamDeleterProvider,
      Provider<LikePostInteractor> likePostInteractorProvider,
      Provider<FeedInteractor> feedInteractorProvider,
      Provider<TeamInteractor> teamInteractorProvider,
      Provider<UgcFlowStore> ugcFlowStoreProvider) {
    return new FeedsPresenterFactory(
        module,
        contextProvider,
        removeFeedItemInteractorProvider,
        teamSelectionProvider,
        feedItemWarningPreferencesProvider,
        teamDeleterProvider,
        likePostInteractorProvider,
        feedInteractorProvider,
        teamInteractorProvider,
        ugcFlowStoreProvider);
  }
}
