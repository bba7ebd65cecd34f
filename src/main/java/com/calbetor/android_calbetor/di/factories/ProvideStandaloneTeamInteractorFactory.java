/*
 * Supplies a StandaloneTeamInteractor on demand from a TeamCache and a TeamApi, each fetched from
 * its provider per call. It rejects a null result from the module.
 */
package com.calbetor.android_calbetor.di.factories;

import com.calbetor.android_calbetor.data.cache.TeamCache;
import com.calbetor.android_calbetor.data.service2.TeamApi;
import com.calbetor.android_calbetor.domain.team.StandaloneTeamInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for StandaloneTeamInteractor, built by AppModule.provideStandaloneTeamInteractor from
 * TeamCache and TeamApi. Each get() calls provideStandaloneTeamInteractor again.
 */
public final class ProvideStandaloneTeamInteractorFactory implements Factory<StandaloneTeamInteractor> {
  private final AppModule module;

  /**
   * This is a plain TeamCache, where the roster and smart-team factories take a
   * CompositeTeamCache.
   */
  private final Provider<TeamCache> teamCacheProvider;

  private final Provider<TeamApi> teamApiProvider;

  /**
   * Cache comes before API in this constructor, in create and in the module call, the reverse of
   * the other team factories. The distinct types keep a swapped order from compiling.
   */
  public ProvideStandaloneTeamInteractorFactory(
      AppModule module,
      Provider<TeamCache> teamCacheProvider,
      Provider<TeamApi> teamApiProvider) {
    // Checked only with assertions enabled.
    assert module != null;
    this.module = module;
    assert teamCacheProvider != null;
    this.teamCacheProvider = teamCacheProvider;
    assert teamApiProvider != null;
    this.teamApiProvider = teamApiProvider;
  }

  @Override
  public StandaloneTeamInteractor get() {
    // The TeamCache is fetched before the TeamApi.
    return Preconditions.checkNotNull(
        module.provideStandaloneTeamInteractor(teamCacheProvider.get(), teamApiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StandaloneTeamInteractor> create(
      AppModule module,
      Provider<TeamCache> teamCacheProvider,
      Provider<TeamApi> teamApiProvider) {
    return new ProvideStandaloneTeamInteractorFactory(module, teamCacheProvider, teamApiProvider);
  }
}
