/*
 * Exposes AppModule.provideTeamRemovalUseCase as a Factory. create captures the module and three
 * providers. Each get() resolves UserApi, CompositeTeamCache and PlayerCache in that order, passes
 * them to the module and refuses a null result.
 */
package com.calbetor.android_calbetor.di.factories;

import com.calbetor.android_calbetor.data.cache.PlayerCache;
import com.calbetor.android_calbetor.data.cache.composite.CompositeTeamCache;
import com.calbetor.android_calbetor.data.service2.UserApi;
import com.calbetor.android_calbetor.domain.interactor.TeamRemovalUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a TeamRemovalUseCase through AppModule.provideTeamRemovalUseCase from a UserApi, a
 * CompositeTeamCache and a PlayerCache. Each get() calls the module again.
 */
public final class DomainVoucherFactory implements Factory<TeamRemovalUseCase> {
  private final AppModule module;

  private final Provider<UserApi> userApiProvider;

  /**
   * CompositeTeamCache is the type DataStoreModule.provideCacheReader builds from the memory,
   * database and simple team caches.
   */
  private final Provider<CompositeTeamCache> compositeTeamCacheProvider;

  /**
   * The cache-package PlayerCache, which DataStoreModule.provideHistoryStore backs with
   * DbPlayerCache.
   */
  private final Provider<PlayerCache> playerCacheProvider;

  public DomainVoucherFactory(
      AppModule module,
      Provider<UserApi> userApiProvider,
      Provider<CompositeTeamCache> compositeTeamCacheProvider,
      Provider<PlayerCache> playerCacheProvider) {
    // All four checks run only with Java assertions enabled; with them off, a null provider fails
    // in get().
    assert module != null;
    this.module = module;
    assert userApiProvider != null;
    this.userApiProvider = userApiProvider;
    assert compositeTeamCacheProvider != null;
    this.compositeTeamCacheProvider = compositeTeamCacheProvider;
    assert playerCacheProvider != null;
    this.playerCacheProvider = playerCacheProvider;
  }

  @Override
  public TeamRemovalUseCase get() {
    // A null from provideTeamRemovalUseCase throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideTeamRemovalUseCase(
            userApiProvider.get(), compositeTeamCacheProvider.get(), playerCacheProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TeamRemovalUseCase> create(
      AppModule module,
      Provider<UserApi> userApiProvider,
      Provider<CompositeTeamCache> compositeTeamCacheProvider,
      Provider<PlayerCache> playerCacheProvider) {
    return new DomainVoucherFactory(
        module, userApiProvider, compositeTeamCacheProvider, playerCacheProvider);
  }
}
