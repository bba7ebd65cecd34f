/*
 * Supplies ConversationPresenter by resolving a Context, an AppEventSender, a
 * ConversationMessageLoader, a ConversationMessageSender, a ConversationDeleter and a RatingPrompt
 * and passing them to PresenterFactory.createTeamChat. The constructor or create() only stores the
 * module and the six providers. get() delegates to provide(), which reads every provider on each
 * call and asks the module for a presenter, so no instance is reused by this class.
 */
package com.calbetor.android_calbetor.di.factories;

import android.content.Context;

import com.calbetor.android_calbetor.domain.interactor.conversation.ConversationDeleter;
import com.calbetor.android_calbetor.domain.interactor.conversation.ConversationMessageLoader;
import com.calbetor.android_calbetor.domain.interactor.conversation.ConversationMessageSender;
import com.calbetor.android_calbetor.domain.interactor.AppEventSender;
import com.calbetor.android_calbetor.domain.interactor.settings.RatingPrompt;
import com.calbetor.android_calbetor.ui.teamchat.ConversationPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TeamChatFactory
  implements Factory<ConversationPresenter>
{
  private final PresenterFactory module;
  private final Provider<Context> context;
  private final Provider<AppEventSender> appEventSender;
  private final Provider<ConversationMessageLoader> conversationMessageLoader;
  
  @Override
  public ConversationPresenter get()
  {
    return provide();
  }
  
  /**
   * The ConversationMessageSender provider is stored under the name chatMessagesUseCase. It fills
   * the fourth argument of createTeamChat, after the loader and before the deleter.
   */
  private final Provider<ConversationMessageSender> chatMessagesUseCase;
  private final Provider<ConversationDeleter> conversationDeleter;
  private final Provider<RatingPrompt> ratingPrompt;
  
  /**
   * Providers are kept unresolved here, so no conversation dependency is created until provide()
   * is called.
   */
  public TeamChatFactory(PresenterFactory module, Provider<Context> context, Provider<AppEventSender> appEventSender, Provider<ConversationMessageLoader> conversationMessageLoader, Provider<ConversationMessageSender> chatMessagesUseCase, Provider<ConversationDeleter> conversationDeleter, Provider<RatingPrompt> ratingPrompt)
  {
    // Only active with assertions enabled. A null argument otherwise fails as a
    // NullPointerException when provide() calls get() on it.
    assert (module != null);
    this.module = module;
    assert (context != null);
    this.context = context;
    assert (appEventSender != null);
    this.appEventSender = appEventSender;
    assert (conversationMessageLoader != null);
    this.conversationMessageLoader = conversationMessageLoader;
    assert (chatMessagesUseCase != null);
    this.chatMessagesUseCase = chatMessagesUseCase;
    assert (conversationDeleter != null);
    this.conversationDeleter = conversationDeleter;
    assert (ratingPrompt != null);
    this.ratingPrompt = ratingPrompt;
  }
  
  public ConversationPresenter provide()
  {
    // The six providers are resolved left to right, context first and ratingPrompt last. An
    // exception from any of them stops the call before createTeamChat runs, and a null presenter
    // throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.createTeamChat(context.get(), appEventSender.get(), conversationMessageLoader.get(), chatMessagesUseCase.get(), conversationDeleter.get(), ratingPrompt.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  /**
   * Static shortcut that forwards all seven arguments unchanged to the constructor.
   */
  public static Factory<ConversationPresenter> create(PresenterFactory module, Provider<Context> context, Provider<AppEventSender> appEventSender, Provider<ConversationMessageLoader> conversationMessageLoader, Provider<ConversationMessageSender> chatMessagesUseCase, Provider<ConversationDeleter> conversationDeleter, Provider<RatingPrompt> ratingPrompt)
  {
    return new TeamChatFactory(module, context, appEventSender, conversationMessageLoader, chatMessagesUseCase, conversationDeleter, ratingPrompt);
  }
}
