/*
 * Provides AssetLoader2 objects built by providePlayerAssetsInteractor, so injecting AssetLoader2
 * through this factory yields that method's result. The constructor records an AssetApi, a
 * PlayerCache and a CompositeTeamCache provider without resolving them, and each get() queries all
 * three and passes them on. Sharing of the caches between loaders follows the scoping of those
 * providers, since this factory caches nothing.
 */
package com.calbetor.android_calbetor.di.factories;

import com.calbetor.android_calbetor.data.cache.PlayerCache;
import com.calbetor.android_calbetor.data.cache.composite.CompositeTeamCache;
import com.calbetor.android_calbetor.data.service2.AssetApi;
import com.calbetor.android_calbetor.domain.assets.AssetLoader2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for AssetLoader2, built by AppModule.providePlayerAssetsInteractor from AssetApi,
 * PlayerCache and CompositeTeamCache. Each get() calls providePlayerAssetsInteractor again.
 */
public final class ProvidePlayerAssetsInteractorFactory implements Factory<AssetLoader2> {
  private final AppModule module;

  private final Provider<AssetApi> assetApiProvider;

  private final Provider<PlayerCache> playerCacheProvider;

  private final Provider<CompositeTeamCache> teamCacheProvider;

  public ProvidePlayerAssetsInteractorFactory(
      AppModule module,
      Provider<AssetApi> assetApiProvider,
      Provider<PlayerCache> playerCacheProvider,
      Provider<CompositeTeamCache> teamCacheProvider) {
    // These checks run only with assertions enabled. A null provider otherwise fails at the first
    // get().
    assert module != null;
    this.module = module;
    assert assetApiProvider != null;
    this.assetApiProvider = assetApiProvider;
    assert playerCacheProvider != null;
    this.playerCacheProvider = playerCacheProvider;
    assert teamCacheProvider != null;
    this.teamCacheProvider = teamCacheProvider;
  }

  @Override
  public AssetLoader2 get() {
    // Providers are queried left to right: AssetApi, PlayerCache, then CompositeTeamCache. A null
    // AssetLoader2 throws NullPointerException.
    return Preconditions.checkNotNull(
        module.providePlayerAssetsInteractor(
            assetApiProvider.get(),
            playerCacheProvider.get(),
            teamCacheProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AssetLoader2> create(
      AppModule module,
      Provider<AssetApi> assetApiProvider,
      Provider<PlayerCache> playerCacheProvider,
      Provider<CompositeTeamCache> teamCacheProvider) {
    return new ProvidePlayerAssetsInteractorFactory(
        module,
        assetApiProvider,
        playerCacheProvider,
        teamCacheProvider);
  }
}
