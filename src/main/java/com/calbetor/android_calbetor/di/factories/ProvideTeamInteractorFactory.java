/*
 * Builds a TeamInteractor on request from a TeamApi and a CompositeTeamCache, both resolved
 * through providers at call time rather than at construction; the factory retains no built object.
 */
package com.calbetor.android_calbetor.di.factories;

import com.calbetor.android_calbetor.data.cache.composite.CompositeTeamCache;
import com.calbetor.android_calbetor.data.service2.TeamApi;
import com.calbetor.android_calbetor.domain.team.TeamInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for TeamInteractor, built by AppModule.provideTeamInteractor from TeamApi and
 * CompositeTeamCache. Each get() calls provideTeamInteractor again.
 */
public final class ProvideTeamInteractorFactory implements Factory<TeamInteractor> {
  private final AppModule module;

  private final Provider<TeamApi> teamApiProvider;

  private final Provider<CompositeTeamCache> teamCacheProvider;

  public ProvideTeamInteractorFactory(
      AppModule module,
      Provider<TeamApi> teamApiProvider,
      Provider<CompositeTeamCache> teamCacheProvider) {
    // Only checked with assertions enabled; a null otherwise shows up as a NullPointerException in
    // get().
    assert module != null;
    this.module = module;
    assert teamApiProvider != null;
    this.teamApiProvider = teamApiProvider;
    assert teamCacheProvider != null;
    this.teamCacheProvider = teamCacheProvider;
  }

  @Override
  public TeamInteractor get() {
    // TeamApi is resolved first; if either provider throws, the module is not called, and a null
    // result raises a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideTeamInteractor(teamApiProvider.get(), teamCacheProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TeamInteractor> create(
      AppModule module,
      Provider<TeamApi> teamApiProvider,
      Provider<CompositeTeamCache> teamCacheProvider) {
    // Static entry point that forwards to the constructor and returns only the Factory type.
    return new ProvideTeamInteractorFactory(module, teamApiProvider, teamCacheProvider);
  }
}
