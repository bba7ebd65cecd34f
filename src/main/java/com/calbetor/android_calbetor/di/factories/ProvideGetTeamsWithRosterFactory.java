/*
 * Supplies GetTeamsWithRoster objects from the module, a team API provider and a composite team
 * cache provider, all set at construction. Each get() resolves the API then the cache and passes
 * both to the module. A non-null result is required, and no instance is kept between calls.
 */
package com.calbetor.android_calbetor.di.factories;

import com.calbetor.android_calbetor.data.cache.composite.CompositeTeamCache;
import com.calbetor.android_calbetor.data.service2.TeamApi;
import com.calbetor.android_calbetor.domain.team.GetTeamsWithRoster;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for GetTeamsWithRoster, built by AppModule.provideGetTeamsWithRoster from TeamApi and
 * CompositeTeamCache. Each get() calls provideGetTeamsWithRoster again.
 */
public final class ProvideGetTeamsWithRosterFactory implements Factory<GetTeamsWithRoster> {
  private final AppModule module;

  private final Provider<TeamApi> teamApiProvider;

  /**
   * Called once per get(); this class never holds the cache value itself, only the provider.
   */
  private final Provider<CompositeTeamCache> teamCacheProvider;

  public ProvideGetTeamsWithRosterFactory(
      AppModule module,
      Provider<TeamApi> teamApiProvider,
      Provider<CompositeTeamCache> teamCacheProvider) {
    // Checked only with assertions enabled.
    assert module != null;
    this.module = module;
    assert teamApiProvider != null;
    this.teamApiProvider = teamApiProvider;
    assert teamCacheProvider != null;
    this.teamCacheProvider = teamCacheProvider;
  }

  @Override
  public GetTeamsWithRoster get() {
    // The two providers are resolved left to right before the module runs; a null result turns
    // into a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideGetTeamsWithRoster(teamApiProvider.get(), teamCacheProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Forwards to the constructor and returns it as a Factory.
   */
  public static Factory<GetTeamsWithRoster> create(
      AppModule module,
      Provider<TeamApi> teamApiProvider,
      Provider<CompositeTeamCache> teamCacheProvider) {
    return new ProvideGetTeamsWithRosterFactory(module, teamApiProvider, teamCacheProvider);
  }
}
