/*
 * Supplies a RosterPlayerLoader on demand by passing the PlayerCache from its provider to the
 * module and rejecting a null result.
 */
package com.calbetor.android_calbetor.di.factories;

import com.calbetor.android_calbetor.data.cache.PlayerCache;
import com.calbetor.android_calbetor.domain.interactor.player.RosterPlayerLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for RosterPlayerLoader, built by AppModule.provideRosterPlayerLoader from PlayerCache.
 * Each get() calls provideRosterPlayerLoader again.
 */
public final class ProvideRosterPlayerLoaderFactory implements Factory<RosterPlayerLoader> {
  private final AppModule module;

  private final Provider<PlayerCache> cacheProvider;

  public ProvideRosterPlayerLoaderFactory(AppModule module, Provider<PlayerCache> cacheProvider) {
    // Only checked with assertions enabled. Without them, a null surfaces as a
    // NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public RosterPlayerLoader get() {
    // The cache is fetched anew on each call; nothing but the provider itself is held between
    // calls.
    return Preconditions.checkNotNull(
        module.provideRosterPlayerLoader(cacheProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RosterPlayerLoader> create(
      AppModule module,
      Provider<PlayerCache> cacheProvider) {
    return new ProvideRosterPlayerLoaderFactory(module, cacheProvider);
  }
}
