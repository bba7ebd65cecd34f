/*
 * Returns a TeamFavoriteInteractor for each request, resolving a TeamCache and a TeamApi through
 * their providers before calling the module; the factory itself keeps no instance.
 */
package com.calbetor.android_calbetor.di.factories;

import com.calbetor.android_calbetor.data.cache.TeamCache;
import com.calbetor.android_calbetor.data.service2.TeamApi;
import com.calbetor.android_calbetor.domain.team.TeamFavoriteInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for TeamFavoriteInteractor, built by AppModule.provideTeamFavoriteInteractor from
 * TeamCache and TeamApi. Each get() calls provideTeamFavoriteInteractor again.
 */
public final class ProvideTeamFavoriteInteractorFactory implements Factory<TeamFavoriteInteractor> {
  private final AppModule module;

  private final Provider<TeamCache> teamCacheProvider;

  private final Provider<TeamApi> teamApiProvider;

  /**
   * Stores the references only; no dependency is resolved until get().
   */
  public ProvideTeamFavoriteInteractorFactory(
      AppModule module,
      Provider<TeamCache> teamCacheProvider,
      Provider<TeamApi> teamApiProvider) {
    // Enforced only when Java assertions are on; otherwise a null is kept and breaks the first
    // get().
    assert module != null;
    this.module = module;
    assert teamCacheProvider != null;
    this.teamCacheProvider = teamCacheProvider;
    assert teamApiProvider != null;
    this.teamApiProvider = teamApiProvider;
  }

  @Override
  public TeamFavoriteInteractor get() {
    // TeamCache is resolved before TeamApi; a failure in either skips the module call, and a null
    // result raises a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideTeamFavoriteInteractor(teamCacheProvider.get(), teamApiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TeamFavoriteInteractor> create(
      AppModule module,
      Provider<TeamCache> teamCacheProvider,
      Provider<TeamApi> teamApiProvider) {
    return new ProvideTeamFavoriteInteractorFactory(module, teamCacheProvider, teamApiProvider);
  }
}
