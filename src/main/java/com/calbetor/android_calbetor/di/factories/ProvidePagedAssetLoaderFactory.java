/*
 * Builds PagedAssetLoader objects by giving the module method an AssetApi taken from its provider
 * on each get(). The factory caches neither the AssetApi nor the loader.
 */
package com.calbetor.android_calbetor.di.factories;

import com.calbetor.android_calbetor.data.service2.AssetApi;
import com.calbetor.android_calbetor.domain.assets.PagedAssetLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for PagedAssetLoader, built by AppModule.providePagedAssetLoader from AssetApi. Each
 * get() calls providePagedAssetLoader again.
 */
public final class ProvidePagedAssetLoaderFactory implements Factory<PagedAssetLoader> {
  private final AppModule module;

  private final Provider<AssetApi> assetApiProvider;

  public ProvidePagedAssetLoaderFactory(AppModule module, Provider<AssetApi> assetApiProvider) {
    // Active only with assertions enabled. A null here otherwise breaks the first get().
    assert module != null;
    this.module = module;
    assert assetApiProvider != null;
    this.assetApiProvider = assetApiProvider;
  }

  @Override
  public PagedAssetLoader get() {
    // A null loader from the module is rejected with NullPointerException and the message below.
    return Preconditions.checkNotNull(
        module.providePagedAssetLoader(assetApiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PagedAssetLoader> create(
      AppModule module,
      Provider<AssetApi> assetApiProvider) {
    return new ProvidePagedAssetLoaderFactory(module, assetApiProvider);
  }
}
