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
  public TeamChatFactory(PresenterFactory paramPresenterFactory, Provider<Context> paramProvider, Provider<AppEventSender> paramProvider1, Provider<ConversationMessageLoader> paramProvider2, Provider<ConversationMessageSender> paramProvider3, Provider<ConversationDeleter> paramProvider4, Provider<RatingPrompt> paramProvider5)
  {
    assert (paramPresenterFactory != null);
    module = paramPresenterFactory;
    assert (paramProvider != null);
    context = paramProvider;
    assert (paramProvider1 != null);
    sessionUseCase = paramProvider1;
    assert (paramProvider2 != null);
    chatUseCase = paramProvider2;
    assert (paramProvider3 != null);
    chatMessagesUseCase = paramProvider3;
    assert (paramProvider4 != null);
    chatMembersUseCase = paramProvider4;
    assert (paramProvider5 != null);
    chatNotificationsUseCase = paramProvider5;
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
  public static Factory<ConversationPresenter> create(PresenterFactory paramPresenterFactory, Provider<Context> paramProvider, Provider<AppEventSender> paramProvider1, Provider<ConversationMessageLoader> paramProvider2, Provider<ConversationMessageSender> paramProvider3, Provider<ConversationDeleter> paramProvider4, Provider<RatingPrompt> paramProvider5)
  {
    return new TeamChatFactory(paramPresenterFactory, paramProvider, paramProvider1, paramProvider2, paramProvider3, paramProvider4, paramProvider5);
  }
}
