/*
 * Supplies ConversationMessageLoader objects that draw on a ConversationApi and a FeedCache. Each
 * get() resolves the ConversationApi provider first and the FeedCache provider second, then hands
 * both to AppModule. A null result is rejected with a NullPointerException. The module and both
 * providers are final and shared across all calls, and the factory keeps nothing it produces.
 */
package com.calbetor.android_calbetor.di.factories;

import com.calbetor.android_calbetor.data.cache.FeedCache;
import com.calbetor.android_calbetor.data.service2.ConversationApi;
import com.calbetor.android_calbetor.domain.interactor.conversation.ConversationMessageLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for ConversationMessageLoader, built by AppModule.provideConversationMessageLoader from
 * ConversationApi and FeedCache. Each get() calls provideConversationMessageLoader again.
 */
public final class ProvideConversationMessageLoaderFactory implements Factory<ConversationMessageLoader> {
  private final AppModule module;

  private final Provider<ConversationApi> conversationApiProvider;

  private final Provider<FeedCache> feedCacheProvider;

  /**
   * The constructor only stores references; no provider is queried until get(), so building the
   * factory has no side effects on the dependencies.
   */
  public ProvideConversationMessageLoaderFactory(
      AppModule module,
      Provider<ConversationApi> conversationApiProvider,
      Provider<FeedCache> feedCacheProvider) {
    assert module != null;
    this.module = module;
    assert conversationApiProvider != null;
    this.conversationApiProvider = conversationApiProvider;
    assert feedCacheProvider != null;
    this.feedCacheProvider = feedCacheProvider;
  }

  @Override
  public ConversationMessageLoader get() {
    return Preconditions.checkNotNull(
        module.provideConversationMessageLoader(
            conversationApiProvider.get(),
            feedCacheProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConversationMessageLoader> create(
      AppModule module,
      Provider<ConversationApi> conversationApiProvider,
      Provider<FeedCache> feedCacheProvider) {
    // Same as the constructor, offered so callers can hold the result as a Factory.
    return new ProvideConversationMessageLoaderFactory(
        module,
        conversationApiProvider,
        feedCacheProvider);
  }
}
