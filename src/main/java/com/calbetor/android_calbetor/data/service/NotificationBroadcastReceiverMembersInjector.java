/*
 * Sets the messageSender field of a NotificationBroadcastReceiver from a single Dagger provider.
 * The provider is kept by create or the constructor and queried with get on every injectMembers
 * call. Each injected receiver therefore gets whatever that provider hands out at that moment, and
 * a null receiver is refused with NullPointerException.
 */
package com.calbetor.android_calbetor.data.service;

import com.calbetor.android_calbetor.domain.interactor.conversation.ConversationMessageSender;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationBroadcastReceiverMembersInjector implements MembersInjector<NotificationBroadcastReceiver> {
  private final Provider<ConversationMessageSender> messageSenderProvider;

  public NotificationBroadcastReceiverMembersInjector(Provider<ConversationMessageSender> messageSenderProvider) {  
    assert messageSenderProvider != null;
    this.messageSenderProvider = messageSenderProvider;
  }

  public static MembersInjector<NotificationBroadcastReceiver> create(Provider<ConversationMessageSender> messageSenderProvider) {
    return new NotificationBroadcastReceiverMembersInjector(messageSenderProvider);
  }

  @Override
  public void injectMembers(NotificationBroadcastReceiver instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    instance.messageSender = messageSenderProvider.get();
  }
}
