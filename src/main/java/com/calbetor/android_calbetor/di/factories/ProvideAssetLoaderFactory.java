/*
 * Hands out AssetLoader objects built from an AssetApi. It asks the provider for an AssetApi on
 * each request and checks that AppModule does not return null. The module and provider are set
 * once and shared by all calls.
 */
package com.calbetor.android_calbetor.di.factories;

import com.calbetor.android_calbetor.data.service2.AssetApi;
import com.calbetor.android_calbetor.domain.assets.AssetLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for AssetLoader, built by AppModule.provideAssetLoader from AssetApi. Each get() calls
 * provideAssetLoader again.
 */
public final class ProvideAssetLoaderFactory implements Factory<AssetLoader> {
  private final AppModule module;

  private final Provider<AssetApi> assetApiProvider;

  public ProvideAssetLoaderFactory(AppModule module, Provider<AssetApi> assetApiProvider) {
    // An assert runs only when the JVM has assertions enabled; without them a null argument is
    // stored and shows up as a NullPointerException at get().
    assert module != null;
    this.module = module;
    assert assetApiProvider != null;
    this.assetApiProvider = assetApiProvider;
  }

  @Override
  public AssetLoader get() {
    return Preconditions.checkNotNull(
        module.provideAssetLoader(assetApiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AssetLoader> create(AppModule module, Provider<AssetApi> assetApiProvider) {
    return new ProvideAssetLoaderFactory(module, assetApiProvider);
  }
}
