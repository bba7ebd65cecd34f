/*
 * Produces a FeedDetailPresenter for Dagger from eleven dependencies, each obtained from its own
 * provider. They are a Context, a FeedItemInteractor, an AppEventSender, three conversation
 * helpers (deleter, message loader, message sender), a RemoveFeedItemInteractor, a TeamSelection,
 * FeedItemWarningPreferences, a TeamDeleter and a LikePostInteractor. get() reads every provider
 * in that order and hands the values to PresenterFactory.createFeedDetail, throwing a
 * NullPointerException if the module returns null. The module and providers are set once, by the
 * constructor or by create, and every get() reuses them with no caching of the presenter here.
 */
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

public final class FeedDetailFactory implements Factory<FeedDetailPresenter> {
  /**
   * The module whose createFeedDetail builds the presenter; it receives all eleven values in a
   * single call.
   */
  private final PresenterFactory module;

  /**
   * Android Context, which get() always passes as the first argument to createFeedDetail.
   */
  private final Provider<Context> contextProvider;

  /**
   * Adding, removing or reordering a dependency must keep the constructor, get() and create() in
   * the same order as createFeedDetail's parameters.
   */
  private final Provider<FeedItemInteractor> feedRepositoryProvider;

  /**
   * Supplies the AppEventSender, the third argument to createFeedDetail.
   */
  private final Provider<AppEventSender> appEventSenderProvider;

  /**
   * The three conversation providers feed the fourth, fifth and sixth arguments, in deleter,
   * loader, sender order.
   */
  private final Provider<ConversationDeleter> conversationDeleterProvider;

  private final Provider<ConversationMessageLoader> conversationMessageLoaderProvider;

  private final Provider<ConversationMessageSender> conversationMessageSenderProvider;

  private final Provider<RemoveFeedItemInteractor> removeFeedItemInteractorProvider;

  private final Provider<TeamSelection> teamSelectionProvider;

  /**
   * Supplies FeedItemWarningPreferences, passed ninth to createFeedDetail.
   */
  private final Provider<FeedItemWarningPreferences> feedSettingsProvider;

  private final Provider<TeamDeleter> teamDeleterProvider;

  /**
   * Supplies the LikePostInteractor, the final argument in get().
   */
  private final Provider<LikePostInteractor> likePostInteractorProvider;

  public FeedDetailFactory(
      PresenterFactory module,
      Provider<Context> contextProvider,
      Provider<FeedItemInteractor> feedRepositoryProvider,
      Provider<AppEventSender> appEventSenderProvider,
      Provider<ConversationDeleter> conversationDeleterProvider,
      Provider<ConversationMessageLoader> conversationMessageLoaderProvider,
      Provider<ConversationMessageSender> conversationMessageSenderProvider,
      Provider<RemoveFeedItemInteractor> removeFeedItemInteractorProvider,
      Provider<TeamSelection> teamSelectionProvider,
      Provider<FeedItemWarningPreferences> feedSettingsProvider,
      Provider<TeamDeleter> teamDeleterProvider,
      Provider<LikePostInteractor> likePostInteractorProvider) {
    // With assertions disabled none of these checks run, and a null provider is first noticed as a
    // NullPointerException inside get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert feedRepositoryProvider != null;
    this.feedRepositoryProvider = feedRepositoryProvider;
    assert appEventSenderProvider != null;
    this.appEventSenderProvider = appEventSenderProvider;
    assert conversationDeleterProvider != null;
    this.conversationDeleterProvider = conversationDeleterProvider;
    assert conversationMessageLoaderProvider != null;
    this.conversationMessageLoaderProvider = conversationMessageLoaderProvider;
    assert conversationMessageSenderProvider != null;
    this.conversationMessageSenderProvider = conversationMessageSenderProvider;
    assert removeFeedItemInteractorProvider != null;
    this.removeFeedItemInteractorProvider = removeFeedItemInteractorProvider;
    assert teamSelectionProvider != null;
    this.teamSelectionProvider = teamSelectionProvider;
    assert feedSettingsProvider != null;
    this.feedSettingsProvider = feedSettingsProvider;
    assert teamDeleterProvider != null;
    this.teamDeleterProvider = teamDeleterProvider;
    assert likePostInteractorProvider != null;
    this.likePostInteractorProvider = likePostInteractorProvider;
  }

  @Override
  public FeedDetailPresenter get() {
    // All eleven providers are read left to right before createFeedDetail runs, so an exception
    // from any of them stops the call before the module is invoked. For example, if the
    // TeamSelection provider fails, the TeamDeleter and LikePostInteractor providers are never
    // read.
    return Preconditions.checkNotNull(
        module.createFeedDetail(
            contextProvider.get(),
            feedRepositoryProvider.get(),
            appEventSenderProvider.get(),
            conversationDeleterProvider.get(),
            conversationMessageLoaderProvider.get(),
            conversationMessageSenderProvider.get(),
            removeFeedItemInteractorProvider.get(),
            teamSelectionProvider.get(),
            feedSettingsProvider.get(),
            teamDeleterProvider.get(),
            likePostInteractorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Does exactly what the constructor does, returning the result typed as Factory.
   */
  public static Factory<FeedDetailPresenter> create(
      PresenterFactory module,
      Provider<Context> contextProvider,
      Provider<FeedItemInteractor> feedRepositoryProvider,
      Provider<AppEventSender> appEventSenderProvider,
      Provider<ConversationDeleter> conversationDeleterProvider,
      Provider<ConversationMessageLoader> conversationMessageLoaderProvider,
      Provider<ConversationMessageSender> conversationMessageSenderProvider,
      Provider<RemoveFeedItemInteractor> removeFeedItemInteractorProvider,
      Provider<TeamSelection> teamSelectionProvider,
      Provider<FeedItemWarningPreferences> feedSettingsProvider,
      Provider<TeamDeleter> teamDeleterProvider,
      Provider<LikePostInteractor> likePostInteractorProvider) {
    return new FeedDetailFactory(
        module,
        contextProvider,
        feedRepositoryProvider,
        appEventSenderProvider,
        conversationDeleterProvider,
        conversationMessageLoaderProvider,
        conversationMessageSenderProvider,
        removeFeedItemInteractorProvider,
        teamSelectionProvider,
        feedSettingsProvider,
        teamDeleterProvider,
        likePostInteractorProvider);
  }
}
