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

  private final Provider<ConversationApi> localSourceProvider;

  private final Provider<FeedCache> remoteSourceProvider;

  public DomainCalculationFactory(
      AppModule module, Provider<ConversationApi> localSourceProvider, Provider<FeedCache> remoteSourceProvider) {
    // These asserts only check when assertions are enabled. Otherwise a null is stored and fails
    // on the first get().
    assert module != null;
    this.module = module;
    assert localSourceProvider != null;
    this.localSourceProvider = localSourceProvider;
    assert remoteSourceProvider != null;
    this.remoteSourceProvider = remoteSourceProvider;
  }

  @Override
  public ConversationMessageSender get() {
    // The ConversationApi is resolved before the FeedCache. A null result throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideConversationMessageSender(localSourceProvider.get(), remoteSourceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConversationMessageSender> create(
      AppModule module, Provider<ConversationApi> localSourceProvider, Provider<FeedCache> remoteSourceProvider) {
    return new DomainCalculationFactory(module, localSourceProvider, remoteSourceProvider);
  }
}
