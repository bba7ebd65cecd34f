/*
 * Produces a TeamsInteractor by resolving a TeamApi, a CompositeTeamCache and a
 * TeamPermissionCheck through their providers and handing them to the module in that order.
 * Resolution and the module call repeat on every get(), and no built object is kept here.
 */
package com.calbetor.android_calbetor.di.factories;

import com.calbetor.android_calbetor.data.cache.composite.CompositeTeamCache;
import com.calbetor.android_calbetor.data.service2.TeamApi;
import com.calbetor.android_calbetor.domain.team.TeamPermissionCheck;
import com.calbetor.android_calbetor.domain.team.TeamsInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for TeamsInteractor, built by AppModule.provideTeamsInteractor from TeamApi,
 * CompositeTeamCache and TeamPermissionCheck. Each get() calls provideTeamsInteractor again.
 */
public final class ProvideTeamsInteractorFactory implements Factory<TeamsInteractor> {
  private final AppModule module;

  private final Provider<TeamApi> teamApiProvider;

  private final Provider<CompositeTeamCache> teamCacheProvider;

  private final Provider<TeamPermissionCheck> teamPermissionCheckProvider;

  /**
   * Records the providers without calling them, so none of the three dependencies is built when
   * the factory is.
   */
  public ProvideTeamsInteractorFactory(
      AppModule module,
      Provider<TeamApi> teamApiProvider,
      Provider<CompositeTeamCache> teamCacheProvider,
      Provider<TeamPermissionCheck> teamPermissionCheckProvider) {
    // Enforced only under enabled assertions; otherwise a null is stored and surfaces as a
    // NullPointerException in get().
    assert module != null;
    this.module = module;
    assert teamApiProvider != null;
    this.teamApiProvider = teamApiProvider;
    assert teamCacheProvider != null;
    this.teamCacheProvider = teamCacheProvider;
    assert teamPermissionCheckProvider != null;
    this.teamPermissionCheckProvider = teamPermissionCheckProvider;
  }

  @Override
  public TeamsInteractor get() {
    // TeamApi resolves first and TeamPermissionCheck last; an exception from any provider skips
    // the rest and the module call, and a null result is rejected with a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideTeamsInteractor(
            teamApiProvider.get(),
            teamCacheProvider.get(),
            teamPermissionCheckProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TeamsInteractor> create(
      AppModule module,
      Provider<TeamApi> teamApiProvider,
      Provider<CompositeTeamCache> teamCacheProvider,
      Provider<TeamPermissionCheck> teamPermissionCheckProvider) {
    return new ProvideTeamsInteractorFactory(
        module,
        teamApiProvider,
        teamCacheProvider,
        teamPermissionCheckProvider);
  }
}
