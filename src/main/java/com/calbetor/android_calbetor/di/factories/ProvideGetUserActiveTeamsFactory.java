/*
 * Supplies GetUserActiveTeams objects from the module plus a team API provider and a composite
 * team cache provider, all captured once. Each get() resolves the API then the cache, passes both
 * to the module and returns the result, which must be non-null. Nothing is memoised.
 */
package com.calbetor.android_calbetor.di.factories;

import com.calbetor.android_calbetor.data.cache.composite.CompositeTeamCache;
import com.calbetor.android_calbetor.data.service2.TeamApi;
import com.calbetor.android_calbetor.domain.team.GetUserActiveTeams;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for GetUserActiveTeams, built by AppModule.provideGetUserActiveTeams from TeamApi and
 * CompositeTeamCache. Each get() calls provideGetUserActiveTeams again.
 */
public final class ProvideGetUserActiveTeamsFactory implements Factory<GetUserActiveTeams> {
  private final AppModule module;

  private final Provider<TeamApi> teamApiProvider;

  /**
   * Named cacheProvider, as in the GetAllTeams factory, but typed the same as teamCacheProvider
   * elsewhere.
   */
  private final Provider<CompositeTeamCache> cacheProvider;

  public ProvideGetUserActiveTeamsFactory(
      AppModule module,
      Provider<TeamApi> teamApiProvider,
      Provider<CompositeTeamCache> cacheProvider) {
    // Runs only under enabled assertions; otherwise nulls are stored and fail on first use.
    assert module != null;
    this.module = module;
    assert teamApiProvider != null;
    this.teamApiProvider = teamApiProvider;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public GetUserActiveTeams get() {
    // A null from provideGetUserActiveTeams is turned into a NullPointerException with the message
    // below.
    return Preconditions.checkNotNull(
        module.provideGetUserActiveTeams(teamApiProvider.get(), cacheProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor, returned as the Factory interface.
   */
  public static Factory<GetUserActiveTeams> create(
      AppModule module,
      Provider<TeamApi> teamApiProvider,
      Provider<CompositeTeamCache> cacheProvider) {
    return new ProvideGetUserActiveTeamsFactory(module, teamApiProvider, cacheProvider);
  }
}
