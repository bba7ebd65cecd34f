/*
 * Supplies a PlayerLookup on demand by handing the PlayerCache from its provider to the module and
 * rejecting a null result.
 */
package com.calbetor.android_calbetor.di.factories;

import com.calbetor.android_calbetor.data.cache.PlayerCache;
import com.calbetor.android_calbetor.domain.interactor.player.PlayerLookup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for PlayerLookup, built by AppModule.providePlayerLookup from PlayerCache. Each get()
 * calls providePlayerLookup again.
 */
public final class ProvidePlayerLookupFactory implements Factory<PlayerLookup> {
  private final AppModule module;

  private final Provider<PlayerCache> playerCacheProvider;

  public ProvidePlayerLookupFactory(AppModule module, Provider<PlayerCache> playerCacheProvider) {
    // Takes effect only with JVM assertions on. Without them, a null module or provider surfaces
    // as a NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert playerCacheProvider != null;
    this.playerCacheProvider = playerCacheProvider;
  }

  @Override
  public PlayerLookup get() {
    // Nothing is cached here, so two get() calls mean two provider lookups and two module calls.
    return Preconditions.checkNotNull(
        module.providePlayerLookup(playerCacheProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PlayerLookup> create(
      AppModule module,
      Provider<PlayerCache> playerCacheProvider) {
    return new ProvidePlayerLookupFactory(module, playerCacheProvider);
  }
}
