/*
 * Exposes AppModule.provideConversationMessageSender to Dagger as a Factory. create captures the
 * module with a ConversationApi provider and a FeedCache provider, and get() resolves both, then
 * passes them to the module.
 */
package com.calbetor.android_calbetor.di.factories;

import com.calbetor.android_calbetor.data.cache.FeedCache;
import com.calbetor.android_calbetor.data.service2.ConversationApi;
import com.calbetor.android_calbetor.domain.interactor.conversation.ConversationMessageSender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a ConversationMessageSender through AppModule.provideConversationMessageSender. Nothing is cached here,
 * so every get() asks the module again.
 */
public final class DomainCalculationFactory implements Factory<ConversationMessageSender> {
  private final AppModule module;

  private final Provider<ConversationApi> conversationApiProvider;

  /**
   * The FeedCache here is the cache-package interface, the type
   * DataStoreModule.provideSessionStore returns.
   */
  private final Provider<FeedCache> feedCacheProvider;

  public DomainCalculationFactory(
      AppModule module, Provider<ConversationApi> conversationApiProvider, Provider<FeedCache> feedCacheProvider) {
    // Enforced only when Java assertions are on.
    assert module != null;
    this.module = module;
    assert conversationApiProvider != null;
    this.conversationApiProvider = conversationApiProvider;
    assert feedCacheProvider != null;
    this.feedCacheProvider = feedCacheProvider;
  }

  @Override
  public ConversationMessageSender get() {
    // Provider calls run left to right, ConversationApi before FeedCache; a null result throws
    // NullPointerException with the message given.
    return Preconditions.checkNotNull(
        module.provideConversationMessageSender(conversationApiProvider.get(), feedCacheProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConversationMessageSender> create(
      AppModule module, Provider<ConversationApi> conversationApiProvider, Provider<FeedCache> feedCacheProvider) {
    return new DomainCalculationFactory(module, conversationApiProvider, feedCacheProvider);
  }
}
