/*
 * Supplies FeedUseCase objects from the module and three providers captured at construction. Each
 * get() resolves the team API, then the feed API, then the composite team cache, and passes them
 * to the module in that order. This is the reverse of the feed-then-team order used for
 * FeedItemInteractor, because it follows provideFeedUseCase's parameter list. Nothing is cached,
 * so each call yields whatever the module returns.
 */
package com.calbetor.android_calbetor.di.factories;

import com.calbetor.android_calbetor.data.cache.composite.CompositeTeamCache;
import com.calbetor.android_calbetor.data.service2.FeedApi;
import com.calbetor.android_calbetor.data.service2.TeamApi;
import com.calbetor.android_calbetor.domain.interactor.FeedUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for FeedUseCase, built by AppModule.provideFeedUseCase from TeamApi, FeedApi and
 * CompositeTeamCache. Each get() calls provideFeedUseCase again.
 */
public final class ProvideFeedUseCaseFactory implements Factory<FeedUseCase> {
  private final AppModule module;

  private final Provider<TeamApi> teamApiProvider;

  private final Provider<FeedApi> feedApiProvider;

  /**
   * Typed as CompositeTeamCache, the same type the team-related factories take, so all of them
   * receive whatever this provider is bound to.
   */
  private final Provider<CompositeTeamCache> teamCacheProvider;

  public ProvideFeedUseCaseFactory(
      AppModule module,
      Provider<TeamApi> teamApiProvider,
      Provider<FeedApi> feedApiProvider,
      Provider<CompositeTeamCache> teamCacheProvider) {
    // Checked only with assertions enabled.
    assert module != null;
    this.module = module;
    assert teamApiProvider != null;
    this.teamApiProvider = teamApiProvider;
    assert feedApiProvider != null;
    this.feedApiProvider = feedApiProvider;
    assert teamCacheProvider != null;
    this.teamCacheProvider = teamCacheProvider;
  }

  @Override
  public FeedUseCase get() {
    // A null from provideFeedUseCase causes a NullPointerException with the message below rather
    // than an injected null.
    return Preconditions.checkNotNull(
        module.provideFeedUseCase(
            teamApiProvider.get(),
            feedApiProvider.get(),
            teamCacheProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shorthand for the constructor, returning the Factory interface.
   */
  public static Factory<FeedUseCase> create(
      AppModule module,
      Provider<TeamApi> teamApiProvider,
      Provider<FeedApi> feedApiProvider,
      Provider<CompositeTeamCache> teamCacheProvider) {
    return new ProvideFeedUseCaseFactory(
        module,
        teamApiProvider,
        feedApiProvider,
        teamCacheProvider);
  }
}
