package com.calbetor.android_calbetor.di.factories;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.calbetor.android_calbetor.domain.interactor.conversation.ConversationDeleter;
import com.calbetor.android_calbetor.domain.interactor.conversation.ConversationMessageLoader;
import com.calbetor.android_calbetor.domain.interactor.conversation.ConversationMessageSender;
import com.calbetor.android_calbetor.domain.feed.LikePostInteractor;
import com.calbetor.android_calbetor.domain.interactor.AppEventSender;
import com.calbetor.android_calbetor.domain.interactor.FeedItemInteractor;
import com.calbetor.android_calbetor.domain.interactor.FeedItemWarningPreferences;
import com.calbetor.android_calbetor.domain.interactor.RemoveFeedItemInteractor;
import com.calbetor.android_calbetor.domain.interactor.settings.TeamSelection;
import com.calbetor.android_calbetor.domain.team.TeamDeleter;
import com.calbetor.android_calbetor.ui.main.feeds.feeddetail.FeedDetailPresenter;

import javax.inject.Provider;

/**
 * Dagger factory for FeedDetailPresenter. It has the longest dependency list here: a Context and
 * ten domain objects passed to PresenterFactory.createFeedDetail.
 */
public final class FeedDetailFactory implements Factory<FeedDetailPresenter> {
  private final PresenterFactory module;

  private final Provider<Context> contextProvider;

  /**
   * The field names do not describe their types; for example, feedLikeRepositoryProvider holds a
   * TeamSelection provider. Adding, removing or reordering a dependency must keep the constructor,
   * get() and create() in the same order as createFeedDetail's parameters. Match by type, not by
   * name.
   */
  private final Provider<FeedItemInteractor> feedRepositoryProvider;

  private final Provider<AppEventSender> userSessionProvider;

  private final Provider<ConversationDeleter> feedInteractorProvider;

  private final Provider<ConversationMessageLoader> feedItemInteractorProvider;

  private final Provider<ConversationMessageSender> feedDetailInteractorProvider;

  private final Provider<RemoveFeedItemInteractor> feedCommentRepositoryProvider;

  private final Provider<TeamSelection> feedLikeRepositoryProvider;

  private final Provider<FeedItemWarningPreferences> feedSettingsProvider;

  private final Provider<TeamDeleter> assetRepositoryProvider;

  private final Provider<LikePostInteractor> feedMediaRepositoryProvider;

  public FeedDetailFactory(
      PresenterFactory module,
      Provider<Context> contextProvider,
      Provider<FeedItemInteractor> feedRepositoryProvider,
      Provider<AppEventSender> userSessionProvider,
      Provider<ConversationDeleter> feedInteractorProvider,
      Provider<ConversationMessageLoader> feedItemInteractorProvider,
      Provider<ConversationMessageSender> feedDetailInteractorProvider,
      Provider<RemoveFeedItemInteractor> feedCommentRepositoryProvider,
      Provider<TeamSelection> feedLikeRepositoryProvider,
      Provider<FeedItemWarningPreferences> feedSettingsProvider,
      Provider<TeamDeleter> assetRepositoryProvider,
      Provider<LikePostInteractor> feedMediaRepositoryProvider) {
    // Asserts run only when assertions are enabled. With them off, any of these eleven providers
    // may be stored as null and then throw on first use in get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert feedRepositoryProvider != null;
    this.feedRepositoryProvider = feedRepositoryProvider;
    assert userSessionProvider != null;
    this.userSessionProvider = userSessionProvider;
    assert feedInteractorProvider != null;
    this.feedInteractorProvider = feedInteractorProvider;
    assert feedItemInteractorProvider != null;
    this.feedItemInteractorProvider = feedItemInteractorProvider;
    assert feedDetailInteractorProvider != null;
    this.feedDetailInteractorProvider = feedDetailInteractorProvider;
    assert feedCommentRepositoryProvider != null;
    this.feedCommentRepositoryProvider = feedCommentRepositoryProvider;
    assert feedLikeRepositoryProvider != null;
    this.feedLikeRepositoryProvider = feedLikeRepositoryProvider;
    assert feedSettingsProvider != null;
    this.feedSettingsProvider = feedSettingsProvider;
    assert assetRepositoryProvider != null;
    this.assetRepositoryProvider = assetRepositoryProvider;
    assert feedMediaRepositoryProvider != null;
    this.feedMediaRepositoryProvider = feedMediaRepositoryProvider;
  }

  @Override
  public FeedDetailPresenter get() {
    // Every call asks all eleven providers again, left to right, and then calls createFeedDetail.
    // Nothing is reused between calls. If a provider throws, the ones after it are not asked and
    // the module is never called. A null return throws NullPointerException with the message
    // below.
    return Preconditions.checkNotNull(
        module.createFeedDetail(
            contextProvider.get(),
            feedRepositoryProvider.get(),
            userSessionProvider.get(),
            feedInteractorProvider.get(),
            feedItemInteractorProvider.get(),
            feedDetailInteractorProvider.get(),
            feedCommentRepositoryProvider.get(),
            feedLikeRepositoryProvider.get(),
            feedSettingsProvider.get(),
            assetRepositoryProvider.get(),
            feedMediaRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point with the same argument order as the constructor. It returns only the
   * Factory interface.
   */
  public static Factory<FeedDetailPresenter> create(
      PresenterFactory module,
      Provider<Context> contextProvider,
      Provider<FeedItemInteractor> feedRepositoryProvider,
      Provider<AppEventSender> userSessionProvider,
      Provider<ConversationDeleter> feedInteractorProvider,
      Provider<ConversationMessageLoader> feedItemInteractorProvider,
      Provider<ConversationMessageSender> feedDetailInteractorProvider,
      Provider<RemoveFeedItemInteractor> feedCommentRepositoryProvider,
      Provider<TeamSelection> feedLikeRepositoryProvider,
      Provider<FeedItemWarningPreferences> feedSettingsProvider,
      Provider<TeamDeleter> assetRepositoryProvider,
      Provider<LikePostInteractor> feedMediaRepositoryProvider) {
    return new FeedDetailFactory(
        module,
        contextProvider,
        feedRepositoryProvider,
        userSessionProvider,
        feedInteractorProvider,
        feedItemInteractorProvider,
        feedDetailInteractorProvider,
        feedCommentRepositoryProvider,
        feedLikeRepositoryProvider,
        feedSettingsProvider,
        assetRepositoryProvider,
        feedMediaRepositoryProvider);
  }
}
