/*
 * Builds a CacheManager from six collaborators: an Android Context, a PlayerListSource,
 * GetAllTeams, an OkHttp Cache, a RefreshCacheStore and a SipDatabaseHelper. get() asks each
 * provider in that fixed order, passes all six values to AppModule.provideCacheManager and throws
 * a NullPointerException if the module returns null. The constructor or create captures the
 * providers once, and every call reuses them. How long each collaborator lives, including the
 * Context and the HTTP cache, is decided by its own binding, not here.
 */
package com.calbetor.android_calbetor.di.factories;

import android.content.Context;
import com.calbetor.android_calbetor.data.cache2.SipDatabaseHelper;
import com.calbetor.android_calbetor.domain.cache.CacheManager;
import com.calbetor.android_calbetor.domain.interactor.player.PlayerListSource;
import com.calbetor.android_calbetor.domain.interactor.settings.RefreshCacheStore;
import com.calbetor.android_calbetor.domain.team.GetAllTeams;
import okhttp3.Cache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for CacheManager, built by AppModule.provideCacheManager from Context, PlayerListSource,
 * GetAllTeams, Cache, RefreshCacheStore and SipDatabaseHelper. Each get() calls provideCacheManager
 * again.
 */
public final class ProvideCacheManagerFactory implements Factory<CacheManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<PlayerListSource> playerListSourceProvider;

  private final Provider<GetAllTeams> getAllTeamsProvider;

  /**
   * The okhttp3.Cache is OkHttp's HTTP response cache, held behind a provider so it is resolved
   * only when get() runs.
   */
  private final Provider<Cache> httpCacheProvider;

  private final Provider<RefreshCacheStore> refreshCacheStoreProvider;

  private final Provider<SipDatabaseHelper> databaseHelperProvider;

  public ProvideCacheManagerFactory(
      AppModule module,
      Provider<Context> contextProvider,
      Provider<PlayerListSource> playerListSourceProvider,
      Provider<GetAllTeams> getAllTeamsProvider,
      Provider<Cache> httpCacheProvider,
      Provider<RefreshCacheStore> refreshCacheStoreProvider,
      Provider<SipDatabaseHelper> databaseHelperProvider) {
    // The asserts check arguments only when assertions are enabled; with them off, a null provider
    // is accepted here and fails later inside get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert playerListSourceProvider != null;
    this.playerListSourceProvider = playerListSourceProvider;
    assert getAllTeamsProvider != null;
    this.getAllTeamsProvider = getAllTeamsProvider;
    assert httpCacheProvider != null;
    this.httpCacheProvider = httpCacheProvider;
    assert refreshCacheStoreProvider != null;
    this.refreshCacheStoreProvider = refreshCacheStoreProvider;
    assert databaseHelperProvider != null;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public CacheManager get() {
    // Providers are called left to right before provideCacheManager runs, so an exception from any
    // one of them stops the build and the later providers are not called.
    return Preconditions.checkNotNull(
        module.provideCacheManager(
            contextProvider.get(),
            playerListSourceProvider.get(),
            getAllTeamsProvider.get(),
            httpCacheProvider.get(),
            refreshCacheStoreProvider.get(),
            databaseHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CacheManager> create(
      AppModule module,
      Provider<Context> contextProvider,
      Provider<PlayerListSource> playerListSourceProvider,
      Provider<GetAllTeams> getAllTeamsProvider,
      Provider<Cache> httpCacheProvider,
      Provider<RefreshCacheStore> refreshCacheStoreProvider,
      Provider<SipDatabaseHelper> databaseHelperProvider) {
    return new ProvideCacheManagerFactory(
        module,
        contextProvider,
        playerListSourceProvider,
        getAllTeamsProvider,
        httpCacheProvider,
        refreshCacheStoreProvider,
        databaseHelperProvider);
  }
}
