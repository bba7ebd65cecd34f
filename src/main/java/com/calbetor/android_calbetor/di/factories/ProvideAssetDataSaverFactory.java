/*
 * Lets Dagger obtain an AssetDataSaver on demand by wrapping one AppModule call over the AssetApi
 * its provider supplies.
 */
package com.calbetor.android_calbetor.di.factories;

import com.calbetor.android_calbetor.data.service2.AssetApi;
import com.calbetor.android_calbetor.domain.assets.AssetDataSaver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for AssetDataSaver, built by AppModule.provideAssetDataSaver from AssetApi. Each get()
 * calls provideAssetDataSaver again.
 */
public final class ProvideAssetDataSaverFactory implements Factory<AssetDataSaver> {
  private final AppModule module;

  /**
   * Consulted at every get(), so each saver receives whatever AssetApi the provider returns then.
   */
  private final Provider<AssetApi> assetApiProvider;

  public ProvideAssetDataSaverFactory(AppModule module, Provider<AssetApi> assetApiProvider) {
    // These asserts run only with assertions enabled; otherwise a null input surfaces at get().
    assert module != null;
    this.module = module;
    assert assetApiProvider != null;
    this.assetApiProvider = assetApiProvider;
  }

  /**
   * A null from the module throws NullPointerException with the message below.
   */
  @Override
  public AssetDataSaver get() {
    return Preconditions.checkNotNull(
        module.provideAssetDataSaver(assetApiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AssetDataSaver> create(
      AppModule module,
      Provider<AssetApi> assetApiProvider) {
    return new ProvideAssetDataSaverFactory(module, assetApiProvider);
  }
}
