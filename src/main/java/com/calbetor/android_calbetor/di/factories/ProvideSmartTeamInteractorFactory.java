/*
 * Supplies a SmartTeamInteractor on demand from a TeamApi and a CompositeTeamCache, each fetched
 * from its provider per call. It rejects a null result from the module.
 */
package com.calbetor.android_calbetor.di.factories;

import com.calbetor.android_calbetor.data.cache.composite.CompositeTeamCache;
import com.calbetor.android_calbetor.data.service2.TeamApi;
import com.calbetor.android_calbetor.domain.team.SmartTeamInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for SmartTeamInteractor, built by AppModule.provideSmartTeamInteractor from TeamApi and
 * CompositeTeamCache. Each get() calls provideSmartTeamInteractor again.
 */
public final class ProvideSmartTeamInteractorFactory implements Factory<SmartTeamInteractor> {
  private final AppModule module;

  private final Provider<TeamApi> teamApiProvider;

  /**
   * Consulted on every get(). Whether interactors share one cache depends on this provider's
   * binding.
   */
  private final Provider<CompositeTeamCache> cacheProvider;

  public ProvideSmartTeamInteractorFactory(
      AppModule module,
      Provider<TeamApi> teamApiProvider,
      Provider<CompositeTeamCache> cacheProvider) {
    // Checked only when JVM assertions are enabled; otherwise nulls fail later in get().
    assert module != null;
    this.module = module;
    assert teamApiProvider != null;
    this.teamApiProvider = teamApiProvider;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public SmartTeamInteractor get() {
    // TeamApi is fetched before the cache. A null interactor throws NullPointerException with the
    // message below.
    return Preconditions.checkNotNull(
        module.provideSmartTeamInteractor(teamApiProvider.get(), cacheProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that exposes only the Factory interface.
   */
  public static Factory<SmartTeamInteractor> create(
      AppModule module,
      Provider<TeamApi> teamApiProvider,
      Provider<CompositeTeamCache> cacheProvider) {
    return new ProvideSmartTeamInteractorFactory(module, teamApiProvider, cacheProvider);
  }
}
