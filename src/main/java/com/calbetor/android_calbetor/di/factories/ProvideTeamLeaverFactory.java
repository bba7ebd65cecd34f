/*
 * Dagger factory that yields a TeamLeaver by passing a TeamApi and a CompositeTeamCache, each
 * taken from its provider, to the module's provideTeamLeaver. No result is kept, so every get()
 * goes back to the module and the providers.
 */
package com.calbetor.android_calbetor.di.factories;

import com.calbetor.android_calbetor.data.service2.TeamApi;
import com.calbetor.android_calbetor.data.cache.composite.CompositeTeamCache;
import com.calbetor.android_calbetor.domain.team.TeamLeaver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideTeamLeaverFactory implements Factory<TeamLeaver> {
  private final AppModule module;

  private final Provider<TeamApi> teamApiProvider;

  private final Provider<CompositeTeamCache> compositeTeamCacheProvider;

  public ProvideTeamLeaverFactory(
      AppModule module,
      Provider<TeamApi> teamApiProvider,
      Provider<CompositeTeamCache> compositeTeamCacheProvider) {
    // These null checks are asserts, effective only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert teamApiProvider != null;
    this.teamApiProvider = teamApiProvider;
    assert compositeTeamCacheProvider != null;
    this.compositeTeamCacheProvider = compositeTeamCacheProvider;
  }

  @Override
  public TeamLeaver get() {
    // The TeamApi provider is asked first, then the cache provider; a null from the module becomes
    // a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideTeamLeaver(teamApiProvider.get(), compositeTeamCacheProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TeamLeaver> create(
      AppModule module,
      Provider<TeamApi> teamApiProvider,
      Provider<CompositeTeamCache> compositeTeamCacheProvider) {
    return new ProvideTeamLeaverFactory(module, teamApiProvider, compositeTeamCacheProvider);
  }
}
