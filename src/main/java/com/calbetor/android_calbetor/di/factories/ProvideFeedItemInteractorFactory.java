/*
 * Supplies FeedItemInteractor objects, holding the module plus four providers that are set once in
 * the constructor. Each get() resolves the providers in argument order (feed API, team API, feed
 * cache, composite team cache) and hands them to the module, which must not return null. No result
 * is memoised, so any scoping of the dependencies or the interactor lies with the providers and
 * the component wiring, not with this class.
 */
package com.calbetor.android_calbetor.di.factories;

import com.calbetor.android_calbetor.data.cache.FeedCache;
import com.calbetor.android_calbetor.data.cache.composite.CompositeTeamCache;
import com.calbetor.android_calbetor.data.service2.FeedApi;
import com.calbetor.android_calbetor.data.service2.TeamApi;
import com.calbetor.android_calbetor.domain.interactor.FeedItemInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for FeedItemInteractor, built by AppModule.provideFeedItemInteractor from FeedApi,
 * TeamApi, FeedCache and CompositeTeamCache. Each get() calls provideFeedItemInteractor again.
 */
public final class ProvideFeedItemInteractorFactory implements Factory<FeedItemInteractor> {
  private final AppModule module;

  /**
   * Like the other provider fields, it is final and assigned only in the constructor, so every
   * get() reads the same provider.
   */
  private final Provider<FeedApi> feedApiProvider;

  private final Provider<TeamApi> teamApiProvider;

  private final Provider<FeedCache> feedCacheProvider;

  private final Provider<CompositeTeamCache> teamCacheProvider;

  public ProvideFeedItemInteractorFactory(
      AppModule module,
      Provider<FeedApi> feedApiProvider,
      Provider<TeamApi> teamApiProvider,
      Provider<FeedCache> feedCacheProvider,
      Provider<CompositeTeamCache> teamCacheProvider) {
    // Each check below runs only when assertions are enabled; without them a null is caught only
    // when get() first calls through it.
    assert module != null;
    this.module = module;
    assert feedApiProvider != null;
    this.feedApiProvider = feedApiProvider;
    assert teamApiProvider != null;
    this.teamApiProvider = teamApiProvider;
    assert feedCacheProvider != null;
    this.feedCacheProvider = feedCacheProvider;
    assert teamCacheProvider != null;
    this.teamCacheProvider = teamCacheProvider;
  }

  @Override
  public FeedItemInteractor get() {
    // The four values are resolved left to right before the module runs, so a failure in a later
    // provider happens after the earlier ones were already resolved; a null result then becomes a
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideFeedItemInteractor(
            feedApiProvider.get(),
            teamApiProvider.get(),
            feedCacheProvider.get(),
            teamCacheProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Forwards its arguments unchanged to the constructor and returns the Factory interface type.
   */
  public static Factory<FeedItemInteractor> create(
      AppModule module,
      Provider<FeedApi> feedApiProvider,
      Provider<TeamApi> teamApiProvider,
      Provider<FeedCache> feedCacheProvider,
      Provider<CompositeTeamCache> teamCacheProvider) {
    return new ProvideFeedItemInteractorFactory(
        module,
        feedApiProvider,
        teamApiProvider,
        feedCacheProvider,
        teamCacheProvider);
  }
}
