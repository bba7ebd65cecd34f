/*
 * Supplies a RemoveFeedItemInteractor on demand: get() fetches a FeedApi and a FeedCache from
 * their providers, hands them to the module in that order and refuses a null result.
 */
package com.calbetor.android_calbetor.di.factories;

import com.calbetor.android_calbetor.data.cache.FeedCache;
import com.calbetor.android_calbetor.data.service2.FeedApi;
import com.calbetor.android_calbetor.domain.interactor.RemoveFeedItemInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for RemoveFeedItemInteractor, built by AppModule.provideRemoveFeedItemInteractor from
 * FeedApi and FeedCache. Each get() calls provideRemoveFeedItemInteractor again.
 */
public final class ProvideRemoveFeedItemInteractorFactory implements Factory<RemoveFeedItemInteractor> {
  private final AppModule module;

  private final Provider<FeedApi> feedApiProvider;

  /**
   * Consulted on every get(). Whether results share one FeedCache depends on this provider's
   * binding.
   */
  private final Provider<FeedCache> feedCacheProvider;

  public ProvideRemoveFeedItemInteractorFactory(
      AppModule module,
      Provider<FeedApi> feedApiProvider,
      Provider<FeedCache> feedCacheProvider) {
    // Assertions check arguments only when enabled. Otherwise a null fails later with
    // NullPointerException in get().
    assert module != null;
    this.module = module;
    assert feedApiProvider != null;
    this.feedApiProvider = feedApiProvider;
    assert feedCacheProvider != null;
    this.feedCacheProvider = feedCacheProvider;
  }

  @Override
  public RemoveFeedItemInteractor get() {
    // FeedApi is requested before FeedCache, following Java's left-to-right argument evaluation.
    return Preconditions.checkNotNull(
        module.provideRemoveFeedItemInteractor(feedApiProvider.get(), feedCacheProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that returns only the Factory interface.
   */
  public static Factory<RemoveFeedItemInteractor> create(
      AppModule module,
      Provider<FeedApi> feedApiProvider,
      Provider<FeedCache> feedCacheProvider) {
    return new ProvideRemoveFeedItemInteractorFactory(module, feedApiProvider, feedCacheProvider);
  }
}
