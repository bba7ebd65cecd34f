/*
 * Dagger factory that builds a ConversationDeleter by calling the module's
 * provideConversationDeleter with a ConversationApi and a FeedCache taken from their providers.
 * The constructor only stores its collaborators, and all resolution happens on each get() call.
 */
package com.calbetor.android_calbetor.di.factories;

import com.calbetor.android_calbetor.data.service2.ConversationApi;
import com.calbetor.android_calbetor.data.cache.FeedCache;
import com.calbetor.android_calbetor.domain.interactor.conversation.ConversationDeleter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideConversationDeleterFactory implements Factory<ConversationDeleter> {
  private final AppModule module;

  private final Provider<ConversationApi> conversationApiProvider;

  private final Provider<FeedCache> feedCacheProvider;

  public ProvideConversationDeleterFactory(
      AppModule module,
      Provider<ConversationApi> conversationApiProvider,
      Provider<FeedCache> feedCacheProvider) {
    // These asserts run only when assertions are enabled; otherwise a null argument is stored and
    // shows up later as a failure inside get().
    assert module != null;
    this.module = module;
    assert conversationApiProvider != null;
    this.conversationApiProvider = conversationApiProvider;
    assert feedCacheProvider != null;
    this.feedCacheProvider = feedCacheProvider;
  }

  @Override
  public ConversationDeleter get() {
    // Providers are resolved left to right, API then cache, before the module method runs; a null
    // result is turned into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideConversationDeleter(conversationApiProvider.get(), feedCacheProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConversationDeleter> create(
      AppModule module,
      Provider<ConversationApi> conversationApiProvider,
      Provider<FeedCache> feedCacheProvider) {
    return new ProvideConversationDeleterFactory(module, conversationApiProvider, feedCacheProvider);
  }
}
