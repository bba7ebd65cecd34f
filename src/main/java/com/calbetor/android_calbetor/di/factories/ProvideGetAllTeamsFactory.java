/*
 * Provides GetAllTeams objects from the module, a team API provider and a composite team cache
 * provider, all captured at construction. Each get() resolves the API first and the cache second,
 * then requires the module to return non-null. No result is memoised, so reuse depends on the
 * component wiring.
 */
package com.calbetor.android_calbetor.di.factories;

import com.calbetor.android_calbetor.data.cache.composite.CompositeTeamCache;
import com.calbetor.android_calbetor.data.service2.TeamApi;
import com.calbetor.android_calbetor.domain.team.GetAllTeams;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for GetAllTeams, built by AppModule.provideGetAllTeams from TeamApi and
 * CompositeTeamCache. Each get() calls provideGetAllTeams again.
 */
public final class ProvideGetAllTeamsFactory implements Factory<GetAllTeams> {
  private final AppModule module;

  private final Provider<TeamApi> teamApiProvider;

  /**
   * Its name differs from the teamCacheProvider used by sibling factories, but the type and its
   * use are the same.
   */
  private final Provider<CompositeTeamCache> cacheProvider;

  public ProvideGetAllTeamsFactory(
      AppModule module,
      Provider<TeamApi> teamApiProvider,
      Provider<CompositeTeamCache> cacheProvider) {
    // Evaluated only with assertions enabled; otherwise null reaches get() and throws there.
    assert module != null;
    this.module = module;
    assert teamApiProvider != null;
    this.teamApiProvider = teamApiProvider;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public GetAllTeams get() {
    // Both providers are resolved on every call; a null result becomes a NullPointerException with
    // the message below.
    return Preconditions.checkNotNull(
        module.provideGetAllTeams(teamApiProvider.get(), cacheProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Forwards to the constructor, typed as Factory.
   */
  public static Factory<GetAllTeams> create(
      AppModule module,
      Provider<TeamApi> teamApiProvider,
      Provider<CompositeTeamCache> cacheProvider) {
    return new ProvideGetAllTeamsFactory(module, teamApiProvider, cacheProvider);
  }
}
