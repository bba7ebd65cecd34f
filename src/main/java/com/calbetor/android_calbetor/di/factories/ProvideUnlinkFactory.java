/*
 * Dagger factory that builds an Unlink by giving a PlayerApi and a CompositeTeamCache, each pulled
 * from its provider, to the module's provideUnlink. It takes the same inputs as ProvideLinkFactory
 * and, like it, keeps no instance between get() calls.
 */
package com.calbetor.android_calbetor.di.factories;

import com.calbetor.android_calbetor.data.service2.PlayerApi;
import com.calbetor.android_calbetor.data.cache.composite.CompositeTeamCache;
import com.calbetor.android_calbetor.domain.interactor.player.Unlink;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideUnlinkFactory implements Factory<Unlink> {
  private final AppModule module;

  private final Provider<PlayerApi> playerApiProvider;

  private final Provider<CompositeTeamCache> compositeTeamCacheProvider;

  public ProvideUnlinkFactory(
      AppModule module,
      Provider<PlayerApi> playerApiProvider,
      Provider<CompositeTeamCache> compositeTeamCacheProvider) {
    // These asserts run only when assertions are enabled; otherwise a null is stored and fails
    // inside get().
    assert module != null;
    this.module = module;
    assert playerApiProvider != null;
    this.playerApiProvider = playerApiProvider;
    assert compositeTeamCacheProvider != null;
    this.compositeTeamCacheProvider = compositeTeamCacheProvider;
  }

  @Override
  public Unlink get() {
    // PlayerApi is resolved before the cache, and a null Unlink from the module is rejected with a
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideUnlink(playerApiProvider.get(), compositeTeamCacheProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Unlink> create(
      AppModule module,
      Provider<PlayerApi> playerApiProvider,
      Provider<CompositeTeamCache> compositeTeamCacheProvider) {
    return new ProvideUnlinkFactory(module, playerApiProvider, compositeTeamCacheProvider);
  }
}
