/*
 * Creates a TeamListInteractor per request by resolving a TeamApi and a CompositeTeamCache and
 * passing them to the module; nothing is cached, so every get() may return a new object if the
 * module builds one.
 */
package com.calbetor.android_calbetor.di.factories;

import com.calbetor.android_calbetor.data.cache.composite.CompositeTeamCache;
import com.calbetor.android_calbetor.data.service2.TeamApi;
import com.calbetor.android_calbetor.domain.team.TeamListInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for TeamListInteractor, built by AppModule.provideTeamListInteractor from TeamApi and
 * CompositeTeamCache. Each get() calls provideTeamListInteractor again.
 */
public final class ProvideTeamListInteractorFactory implements Factory<TeamListInteractor> {
  private final AppModule module;

  private final Provider<TeamApi> teamApiProvider;

  private final Provider<CompositeTeamCache> cacheProvider;

  /**
   * No provider is called here; dependencies are resolved lazily in get().
   */
  public ProvideTeamListInteractorFactory(
      AppModule module,
      Provider<TeamApi> teamApiProvider,
      Provider<CompositeTeamCache> cacheProvider) {
    // Active only with assertions enabled.
    assert module != null;
    this.module = module;
    assert teamApiProvider != null;
    this.teamApiProvider = teamApiProvider;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public TeamListInteractor get() {
    // Java's left-to-right argument order resolves TeamApi before the cache; a null from the
    // module is turned into a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideTeamListInteractor(teamApiProvider.get(), cacheProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TeamListInteractor> create(
      AppModule module,
      Provider<TeamApi> teamApiProvider,
      Provider<CompositeTeamCache> cacheProvider) {
    return new ProvideTeamListInteractorFactory(module, teamApiProvider, cacheProvider);
  }
}
