/*
 * Supplies a FeedInteractor by resolving six dependencies, a TeamApi, a FeedApi, a
 * CompositeTeamCache, a FeedCache, a PendingPostCache and a CurrentUserProvider, and passing them
 * to the module in that order. Every get() resolves all six again and calls the module again;
 * nothing is cached in this class, so sharing one FeedInteractor depends on the module or on a
 * wrapper around the factory.
 */
package com.calbetor.android_calbetor.di.factories;

import com.calbetor.android_calbetor.data.cache.FeedCache;
import com.calbetor.android_calbetor.data.cache.PendingPostCache;
import com.calbetor.android_calbetor.data.cache.composite.CompositeTeamCache;
import com.calbetor.android_calbetor.data.service2.FeedApi;
import com.calbetor.android_calbetor.data.service2.TeamApi;
import com.calbetor.android_calbetor.domain.interactor.CurrentUserProvider;
import com.calbetor.android_calbetor.domain.team.FeedInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for FeedInteractor, built by AppModule.provideTeamFeedInteractor from TeamApi, FeedApi,
 * CompositeTeamCache, FeedCache, PendingPostCache and CurrentUserProvider. Each get() calls
 * provideTeamFeedInteractor again.
 */
public final class ProvideTeamFeedInteractorFactory implements Factory<FeedInteractor> {
  private final AppModule module;

  private final Provider<TeamApi> teamApiProvider;

  private final Provider<FeedApi> feedApiProvider;

  /**
   * Supplies the CompositeTeamCache, passed third; FeedCache and PendingPostCache come from the
   * two separate providers below.
   */
  private final Provider<CompositeTeamCache> cacheProvider;

  private final Provider<FeedCache> feedCacheProvider;

  private final Provider<PendingPostCache> pendingPostCacheProvider;

  private final Provider<CurrentUserProvider> currentUserProviderProvider;

  /**
   * Holds the seven references without calling any provider, so building this factory creates none
   * of the six dependencies.
   */
  public ProvideTeamFeedInteractorFactory(
      AppModule module,
      Provider<TeamApi> teamApiProvider,
      Provider<FeedApi> feedApiProvider,
      Provider<CompositeTeamCache> cacheProvider,
      Provider<FeedCache> feedCacheProvider,
      Provider<PendingPostCache> pendingPostCacheProvider,
      Provider<CurrentUserProvider> currentUserProviderProvider) {
    // Each assert runs only when Java assertions are enabled; with them off, a null provider is
    // stored and fails with a NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert teamApiProvider != null;
    this.teamApiProvider = teamApiProvider;
    assert feedApiProvider != null;
    this.feedApiProvider = feedApiProvider;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
    assert feedCacheProvider != null;
    this.feedCacheProvider = feedCacheProvider;
    assert pendingPostCacheProvider != null;
    this.pendingPostCacheProvider = pendingPostCacheProvider;
    assert currentUserProviderProvider != null;
    this.currentUserProviderProvider = currentUserProviderProvider;
  }

  @Override
  public FeedInteractor get() {
    // Arguments resolve left to right, TeamApi first and CurrentUserProvider last; an exception
    // from any provider stops the rest and skips the module call. A null FeedInteractor is
    // rejected with a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.provideTeamFeedInteractor(
            teamApiProvider.get(),
            feedApiProvider.get(),
            cacheProvider.get(),
            feedCacheProvider.get(),
            pendingPostCacheProvider.get(),
            currentUserProviderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FeedInteractor> create(
      AppModule module,
      Provider<TeamApi> teamApiProvider,
      Provider<FeedApi> feedApiProvider,
      Provider<CompositeTeamCache> cacheProvider,
      Provider<FeedCache> feedCacheProvider,
      Provider<PendingPostCache> pendingPostCacheProvider,
      Provider<CurrentUserProvider> currentUserProviderProvider) {
    return new ProvideTeamFeedInteractorFactory(
        module,
        teamApiProvider,
        feedApiProvider,
        cacheProvider,
        feedCacheProvider,
        pendingPostCacheProvider,
        currentUserProviderProvider);
  }
}
