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

/**
 * Supplies MainFeedPresenter from the module and eight providers. MyFeedScreenFactory takes the
 * same providers, except that its first use case is a FeedUseCase instead of a FeedInteractor.
 */
public final class MainFeedsScreenFactory implements Factory<MainFeedPresenter> {
  private final PresenterFactory module;

  private final Provider<Context> contextProvider;

  private final Provider<FeedInteractor> feedUseCaseProvider;

  private final Provider<TeamSelection> profileStoreProvider;

  private final Provider<RemoveFeedItemInteractor> squadUseCaseProvider;

  private final Provider<FeedItemWarningPreferences> scheduleUseCaseProvider;

  private final Provider<TeamDeleter> teamStoreProvider;

  private final Provider<LikePostInteractor> feedRepositoryProvider;

  private final Provider<UgcFlowStore> notificationStoreProvider;

  public MainFeedsScreenFactory(
      PresenterFactory module,
      Provider<Context> contextProvider,
      Provider<FeedInteractor> feedUseCaseProvider,
      Provider<TeamSelection> profileStoreProvider,
      Provider<RemoveFeedItemInteractor> squadUseCaseProvider,
      Provider<FeedItemWarningPreferences> scheduleUseCaseProvider,
      Provider<TeamDeleter> teamStoreProvider,
      Provider<LikePostInteractor> feedRepositoryProvider,
      Provider<UgcFlowStore> notificationStoreProvider) {
    // These asserts are skipped unless the JVM runs with assertions enabled, so null arguments are
    // not rejected here.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert feedUseCaseProvider != null;
    this.feedUseCaseProvider = feedUseCaseProvider;
    assert profileStoreProvider != null;
    this.profileStoreProvider = profileStoreProvider;
    assert squadUseCaseProvider != null;
    this.squadUseCaseProvider = squadUseCaseProvider;
    assert scheduleUseCaseProvider != null;
    this.scheduleUseCaseProvider = scheduleUseCaseProvider;
    assert teamStoreProvider != null;
    this.teamStoreProvider = teamStoreProvider;
    assert feedRepositoryProvider != null;
    this.feedRepositoryProvider = feedRepositoryProvider;
    assert notificationStoreProvider != null;
    this.notificationStoreProvider = notificationStoreProvider;
  }

  /**
   * get() and provideMainFeedsScreen() take the same path, so callers may use either.
   */
  @Override
  public MainFeedPresenter get() {
    return provideMainFeedsScreen();
  }

  public MainFeedPresenter provideMainFeedsScreen() {
    // All eight providers are asked, in listed order, on each call before createFeedsMain runs. An
    // exception from any of them leaves the remaining ones unasked and builds no presenter.
    return Preconditions.checkNotNull(
        module.createFeedsMain(
            contextProvider.get(),
            feedUseCaseProvider.get(),
            profileStoreProvider.get(),
            squadUseCaseProvider.get(),
            scheduleUseCaseProvider.get(),
            teamStoreProvider.get(),
            feedRepositoryProvider.get(),
            notificationStoreProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Takes the same arguments, in the same order, as the constructor; only the static return type
   * differs.
   */
  public static Factory<MainFeedPresenter> create(
      PresenterFactory module,
      Provider<Context> contextProvider,
      Provider<FeedInteractor> feedUseCaseProvider,
      Provider<TeamSelection> profileStoreProvider,
      Provider<RemoveFeedItemInteractor> squadUseCaseProvider,
      Provider<FeedItemWarningPreferences> scheduleUseCaseProvider,
      Provider<TeamDeleter> teamStoreProvider,
      Provider<LikePostInteractor> feedRepositoryProvider,
      Provider<UgcFlowStore> notificationStoreProvider) {
    return new MainFeedsScreenFactory(
        module,
        contextProvider,
        feedUseCaseProvider,
        profileStoreProvider,
        squadUseCaseProvider,
        scheduleUseCaseProvider,
        teamStoreProvider,
        feedRepositoryProvider,
        notificationStoreProvider);
  }
}
