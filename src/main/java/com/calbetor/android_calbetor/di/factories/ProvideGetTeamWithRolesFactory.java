/*
 * Supplies GetTeamWithRoles objects from the module and two providers fixed at construction.
 * Unlike GetAllTeams, the cache comes before the API, matching provideGetTeamWithRoles's
 * parameters, so get() resolves the composite team cache first. A non-null result is required and
 * nothing is cached.
 */
package com.calbetor.android_calbetor.di.factories;

import com.calbetor.android_calbetor.data.cache.composite.CompositeTeamCache;
import com.calbetor.android_calbetor.data.service2.TeamApi;
import com.calbetor.android_calbetor.domain.team.GetTeamWithRoles;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for GetTeamWithRoles, built by AppModule.provideGetTeamWithRoles from CompositeTeamCache
 * and TeamApi. Each get() calls provideGetTeamWithRoles again.
 */
public final class ProvideGetTeamWithRolesFactory implements Factory<GetTeamWithRoles> {
  private final AppModule module;

  /**
   * Resolved on every get(), so the cache handed to each new GetTeamWithRoles is whatever this
   * provider yields at that moment.
   */
  private final Provider<CompositeTeamCache> teamCacheProvider;

  private final Provider<TeamApi> teamApiProvider;

  public ProvideGetTeamWithRolesFactory(
      AppModule module,
      Provider<CompositeTeamCache> teamCacheProvider,
      Provider<TeamApi> teamApiProvider) {
    // These asserts fire only with assertions enabled; otherwise a null here shows up as a
    // NullPointerException in get().
    assert module != null;
    this.module = module;
    assert teamCacheProvider != null;
    this.teamCacheProvider = teamCacheProvider;
    assert teamApiProvider != null;
    this.teamApiProvider = teamApiProvider;
  }

  @Override
  public GetTeamWithRoles get() {
    // Resolves the cache, then the API, and rejects a null from the module with the message below.
    return Preconditions.checkNotNull(
        module.provideGetTeamWithRoles(teamCacheProvider.get(), teamApiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Shorthand for the constructor, typed as the Factory interface.
   */
  public static Factory<GetTeamWithRoles> create(
      AppModule module,
      Provider<CompositeTeamCache> teamCacheProvider,
      Provider<TeamApi> teamApiProvider) {
    return new ProvideGetTeamWithRolesFactory(module, teamCacheProvider, teamApiProvider);
  }
}
