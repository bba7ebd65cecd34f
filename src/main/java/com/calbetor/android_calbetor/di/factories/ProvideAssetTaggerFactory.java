/*
 * Builds AssetTagger objects on demand. Each request asks the AssetApi provider for a value, feeds
 * it to provideAssetTagger and fails fast on null. Nothing is memoized, so repeated calls may
 * yield distinct taggers.
 */
package com.calbetor.android_calbetor.di.factories;

import com.calbetor.android_calbetor.data.service2.AssetApi;
import com.calbetor.android_calbetor.domain.assets.AssetTagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for AssetTagger, built by AppModule.provideAssetTagger from AssetApi. Each get() calls
 * provideAssetTagger again.
 */
public final class ProvideAssetTaggerFactory implements Factory<AssetTagger> {
  private final AppModule module;

  private final Provider<AssetApi> assetApiProvider;

  public ProvideAssetTaggerFactory(AppModule module, Provider<AssetApi> assetApiProvider) {
    assert module != null;
    this.module = module;
    assert assetApiProvider != null;
    this.assetApiProvider = assetApiProvider;
  }

  @Override
  public AssetTagger get() {
    return Preconditions.checkNotNull(
        module.provideAssetTagger(assetApiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point equivalent to the constructor, typed as Factory so callers depend only on
   * the interface.
   */
  public static Factory<AssetTagger> create(AppModule module, Provider<AssetApi> assetApiProvider) {
    return new ProvideAssetTaggerFactory(module, assetApiProvider);
  }
}
