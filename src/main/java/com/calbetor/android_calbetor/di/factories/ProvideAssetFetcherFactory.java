/*
 * Supplies AssetFetcher objects to the dependency graph. get() pulls an AssetApi from its
 * provider, passes it to AppModule and rejects a null result. No instance is cached here, so
 * whether instances are reused depends on AppModule and on the AssetApi binding.
 */
package com.calbetor.android_calbetor.di.factories;

import com.calbetor.android_calbetor.data.service2.AssetApi;
import com.calbetor.android_calbetor.domain.assets.AssetFetcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for AssetFetcher, built by AppModule.provideAssetFetcher from AssetApi. Each get() calls
 * provideAssetFetcher again.
 */
public final class ProvideAssetFetcherFactory implements Factory<AssetFetcher> {
  private final AppModule module;

  private final Provider<AssetApi> assetApiProvider;

  public ProvideAssetFetcherFactory(AppModule module, Provider<AssetApi> assetApiProvider) {
    assert module != null;
    this.module = module;
    assert assetApiProvider != null;
    this.assetApiProvider = assetApiProvider;
  }

  @Override
  public AssetFetcher get() {
    // Preconditions.checkNotNull throws a NullPointerException carrying this message when
    // provideAssetFetcher returns null.
    return Preconditions.checkNotNull(
        module.provideAssetFetcher(assetApiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AssetFetcher> create(
      AppModule module,
      Provider<AssetApi> assetApiProvider) {
    return new ProvideAssetFetcherFactory(module, assetApiProvider);
  }
}
