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

/**
 * Builds a ConversationPresenter through createTeamChat. It combines a Context, an AppEventSender,
 * the conversation loader, sender and deleter, and a RatingPrompt.
 */
public final class TeamChatFactory
  implements Factory<ConversationPresenter>
{
  private final PresenterFactory module;
  private final Provider<Context> context;
  private final Provider<AppEventSender> sessionUseCase;
  private final Provider<ConversationMessageLoader> chatUseCase;
  
  @Override
  public ConversationPresenter get()
  {
    return provide();
  }
  
  private final Provider<ConversationMessageSender> chatMessagesUseCase;
  private final Provider<ConversationDeleter> chatMembersUseCase;
  private final Provider<RatingPrompt> chatNotificationsUseCase;
  
  /**
   * The stored order matches the argument order of createTeamChat. The asserts are enforced only
   * with assertions enabled. Otherwise a null provider surfaces as a NullPointerException in
   * provide().
   */
  public TeamChatFactory(PresenterFactory module, Provider<Context> context, Provider<AppEventSender> sessionUseCase, Provider<ConversationMessageLoader> chatUseCase, Provider<ConversationMessageSender> chatMessagesUseCase, Provider<ConversationDeleter> chatMembersUseCase, Provider<RatingPrompt> chatNotificationsUseCase)
  {
    assert (module != null);
    this.module = module;
    assert (context != null);
    this.context = context;
    assert (sessionUseCase != null);
    this.sessionUseCase = sessionUseCase;
    assert (chatUseCase != null);
    this.chatUseCase = chatUseCase;
    assert (chatMessagesUseCase != null);
    this.chatMessagesUseCase = chatMessagesUseCase;
    assert (chatMembersUseCase != null);
    this.chatMembersUseCase = chatMembersUseCase;
    assert (chatNotificationsUseCase != null);
    this.chatNotificationsUseCase = chatNotificationsUseCase;
  }
  
  /**
   * All six providers are called on each request, left to right. Sharing between presenters
   * depends on each provider's scope. A null from the module throws NullPointerException.
   */
  public ConversationPresenter provide()
  {
    return Preconditions.checkNotNull(module.createTeamChat(context.get(), sessionUseCase.get(), chatUseCase.get(), chatMessagesUseCase.get(), chatMembersUseCase.get(), chatNotificationsUseCase.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  /**
   * Static creator that mirrors the constructor parameters one for one.
   */
  public static Factory<ConversationPresenter> create(PresenterFactory module, Provider<Context> context, Provider<AppEventSender> sessionUseCase, Provider<ConversationMessageLoader> chatUseCase, Provider<ConversationMessageSender> chatMessagesUseCase, Provider<ConversationDeleter> chatMembersUseCase, Provider<RatingPrompt> chatNotificationsUseCase)
  {
    return new TeamChatFactory(module, context, sessionUseCase, chatUseCase, chatMessagesUseCase, chatMembersUseCase, chatNotificationsUseCase);
  }
}
