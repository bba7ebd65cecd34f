/*
 * Produces AssetUpdater objects that combine an AssetApi and a FeedCache. get() asks both
 * providers for values in argument order, AssetApi first, passes them to AppModule and throws if
 * the module returns null. The providers and the module are stored once. Whether the AssetApi and
 * FeedCache are shared between updaters depends on how those bindings are scoped.
 */
package com.calbetor.android_calbetor.di.factories;

import com.calbetor.android_calbetor.data.cache.FeedCache;
import com.calbetor.android_calbetor.data.service2.AssetApi;
import com.calbetor.android_calbetor.domain.assets.AssetUpdater;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for AssetUpdater, built by AppModule.provideAssetUpdater from AssetApi and FeedCache.
 * Each get() calls provideAssetUpdater again.
 */
public final class ProvideAssetUpdaterFactory implements Factory<AssetUpdater> {
  private final AppModule module;

  private final Provider<AssetApi> assetApiProvider;

  private final Provider<FeedCache> feedCacheProvider;

  public ProvideAssetUpdaterFactory(
      AppModule module,
      Provider<AssetApi> assetApiProvider,
      Provider<FeedCache> feedCacheProvider) {
    assert module != null;
    this.module = module;
    assert assetApiProvider != null;
    this.assetApiProvider = assetApiProvider;
    assert feedCacheProvider != null;
    this.feedCacheProvider = feedCacheProvider;
  }

  @Override
  public AssetUpdater get() {
    // Java evaluates arguments left to right, so if the AssetApi provider throws, the FeedCache
    // provider is never called.
    return Preconditions.checkNotNull(
        module.provideAssetUpdater(assetApiProvider.get(), feedCacheProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AssetUpdater> create(
      AppModule module,
      Provider<AssetApi> assetApiProvider,
      Provider<FeedCache> feedCacheProvider) {
    return new ProvideAssetUpdaterFactory(module, assetApiProvider, feedCacheProvider);
  }
}
