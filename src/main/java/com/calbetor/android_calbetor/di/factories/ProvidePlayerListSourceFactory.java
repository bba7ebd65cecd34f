/*
 * Supplies a PlayerListSource on demand: get() pulls a PlayerApi and a PlayerCache from their
 * providers, passes both to the module and rejects a null result.
 */
package com.calbetor.android_calbetor.di.factories;

import com.calbetor.android_calbetor.data.cache.PlayerCache;
import com.calbetor.android_calbetor.data.service2.PlayerApi;
import com.calbetor.android_calbetor.domain.interactor.player.PlayerListSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for PlayerListSource, built by AppModule.providePlayerListSource from PlayerApi and
 * PlayerCache. Each get() calls providePlayerListSource again.
 */
public final class ProvidePlayerListSourceFactory implements Factory<PlayerListSource> {
  private final AppModule module;

  /**
   * This provider is asked on every get(). Whether each call yields the same PlayerApi depends on
   * how this provider is bound.
   */
  private final Provider<PlayerApi> playerApiProvider;

  private final Provider<PlayerCache> cacheProvider;

  public ProvidePlayerListSourceFactory(
      AppModule module,
      Provider<PlayerApi> playerApiProvider,
      Provider<PlayerCache> cacheProvider) {
    // Checked only when JVM assertions are enabled. Otherwise a null argument is stored and fails
    // later with a NullPointerException inside get().
    assert module != null;
    this.module = module;
    assert playerApiProvider != null;
    this.playerApiProvider = playerApiProvider;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public PlayerListSource get() {
    // Java evaluates arguments left to right, so the PlayerApi is fetched before the PlayerCache.
    // A null from the module throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.providePlayerListSource(playerApiProvider.get(), cacheProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PlayerListSource> create(
      AppModule module,
      Provider<PlayerApi> playerApiProvider,
      Provider<PlayerCache> cacheProvider) {
    return new ProvidePlayerListSourceFactory(module, playerApiProvider, cacheProvider);
  }
}
