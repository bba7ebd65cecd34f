/*
 * Yields DpPermissionChecker objects backed by a CompositeTeamCache and a TeamApi. Every get()
 * asks the cache provider first and the TeamApi provider second, then gives both to
 * provideDpPermissionChecker. A null return fails with a NullPointerException. The three fields
 * are final and set once, so one factory serves any number of get() calls.
 */
package com.calbetor.android_calbetor.di.factories;

import com.calbetor.android_calbetor.data.cache.composite.CompositeTeamCache;
import com.calbetor.android_calbetor.data.service2.TeamApi;
import com.calbetor.android_calbetor.domain.interactor.player.DpPermissionChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for DpPermissionChecker, built by AppModule.provideDpPermissionChecker from
 * CompositeTeamCache and TeamApi. Each get() calls provideDpPermissionChecker again.
 */
public final class ProvideDpPermissionCheckerFactory implements Factory<DpPermissionChecker> {
  private final AppModule module;

  /**
   * Order matters in the module call: the cache is the first argument and TeamApi the second, the
   * reverse of ProvideEmailMessageInteractorFactory.
   */
  private final Provider<CompositeTeamCache> teamCacheProvider;

  private final Provider<TeamApi> teamApiProvider;

  public ProvideDpPermissionCheckerFactory(
      AppModule module,
      Provider<CompositeTeamCache> teamCacheProvider,
      Provider<TeamApi> teamApiProvider) {
    assert module != null;
    this.module = module;
    assert teamCacheProvider != null;
    this.teamCacheProvider = teamCacheProvider;
    assert teamApiProvider != null;
    this.teamApiProvider = teamApiProvider;
  }

  @Override
  public DpPermissionChecker get() {
    return Preconditions.checkNotNull(
        module.provideDpPermissionChecker(teamCacheProvider.get(), teamApiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DpPermissionChecker> create(
      AppModule module,
      Provider<CompositeTeamCache> teamCacheProvider,
      Provider<TeamApi> teamApiProvider) {
    return new ProvideDpPermissionCheckerFactory(module, teamCacheProvider, teamApiProvider);
  }
}
