/*
 * Supplies a PlayerMetaDataUpdater on demand from a PlayerApi and a PlayerCache, each fetched from
 * its provider per call, and rejects a null result from the module.
 */
package com.calbetor.android_calbetor.di.factories;

import com.calbetor.android_calbetor.data.cache.PlayerCache;
import com.calbetor.android_calbetor.data.service2.PlayerApi;
import com.calbetor.android_calbetor.domain.interactor.player.PlayerMetaDataUpdater;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for PlayerMetaDataUpdater, built by AppModule.providePlayerMetaDataUpdater from PlayerApi
 * and PlayerCache. Each get() calls providePlayerMetaDataUpdater again.
 */
public final class ProvidePlayerMetaDataUpdaterFactory implements Factory<PlayerMetaDataUpdater> {
  private final AppModule module;

  private final Provider<PlayerApi> playerApiProvider;

  private final Provider<PlayerCache> cacheProvider;

  public ProvidePlayerMetaDataUpdaterFactory(
      AppModule module,
      Provider<PlayerApi> playerApiProvider,
      Provider<PlayerCache> cacheProvider) {
    // These asserts run only with assertions enabled, so in normal runs the constructor arguments
    // are not checked here.
    assert module != null;
    this.module = module;
    assert playerApiProvider != null;
    this.playerApiProvider = playerApiProvider;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public PlayerMetaDataUpdater get() {
    // PlayerApi is requested before PlayerCache because Java evaluates arguments left to right. A
    // null return throws NullPointerException.
    return Preconditions.checkNotNull(
        module.providePlayerMetaDataUpdater(playerApiProvider.get(), cacheProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static alternative to the constructor that exposes only the Factory interface.
   */
  public static Factory<PlayerMetaDataUpdater> create(
      AppModule module,
      Provider<PlayerApi> playerApiProvider,
      Provider<PlayerCache> cacheProvider) {
    return new ProvidePlayerMetaDataUpdaterFactory(module, playerApiProvider, cacheProvider);
  }
}
