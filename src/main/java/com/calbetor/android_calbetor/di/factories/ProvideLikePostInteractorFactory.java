/*
 * Supplies LikePostInteractor objects from the module, a feed API provider and a feed cache
 * provider, all captured once. Each get() resolves the API then the cache and passes both to the
 * module. The same FeedCache type also goes to the FeedItemInteractor factory, so both receive
 * whatever that binding yields.
 */
package com.calbetor.android_calbetor.di.factories;

import com.calbetor.android_calbetor.data.cache.FeedCache;
import com.calbetor.android_calbetor.data.service2.FeedApi;
import com.calbetor.android_calbetor.domain.feed.LikePostInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for LikePostInteractor, built by AppModule.provideLikePostInteractor from FeedApi and
 * FeedCache. Each get() calls provideLikePostInteractor again.
 */
public final class ProvideLikePostInteractorFactory implements Factory<LikePostInteractor> {
  private final AppModule module;

  private final Provider<FeedApi> feedApiProvider;

  /**
   * Uses the plain FeedCache type, not a composite cache like the team and event factories.
   */
  private final Provider<FeedCache> feedCacheProvider;

  public ProvideLikePostInteractorFactory(
      AppModule module,
      Provider<FeedApi> feedApiProvider,
      Provider<FeedCache> feedCacheProvider) {
    // These checks run only with assertions enabled.
    assert module != null;
    this.module = module;
    assert feedApiProvider != null;
    this.feedApiProvider = feedApiProvider;
    assert feedCacheProvider != null;
    this.feedCacheProvider = feedCacheProvider;
  }

  @Override
  public LikePostInteractor get() {
    // Both providers are resolved left to right; a null result becomes a NullPointerException with
    // the message below.
    return Preconditions.checkNotNull(
        module.provideLikePostInteractor(feedApiProvider.get(), feedCacheProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Forwards to the constructor and returns the Factory interface.
   */
  public static Factory<LikePostInteractor> create(
      AppModule module,
      Provider<FeedApi> feedApiProvider,
      Provider<FeedCache> feedCacheProvider) {
    return new ProvideLikePostInteractorFactory(module, feedApiProvider, feedCacheProvider);
  }
}
