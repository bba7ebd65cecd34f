/*
 * Lets Dagger obtain an AssetDataConverter on demand by wrapping one AppModule call over the
 * AssetApi its provider supplies.
 */
package com.calbetor.android_calbetor.di.factories;

import com.calbetor.android_calbetor.data.service2.AssetApi;
import com.calbetor.android_calbetor.domain.assets.AssetDataConverter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for AssetDataConverter, built by AppModule.provideAssetDataConverter from AssetApi. Each
 * get() calls provideAssetDataConverter again.
 */
public final class ProvideAssetDataConverterFactory implements Factory<AssetDataConverter> {
  private final AppModule module;

  /**
   * Consulted at every get(), so each converter receives whatever AssetApi the provider returns
   * then.
   */
  private final Provider<AssetApi> assetApiProvider;

  public ProvideAssetDataConverterFactory(AppModule module, Provider<AssetApi> assetApiProvider) {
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
  public AssetDataConverter get() {
    return Preconditions.checkNotNull(
        module.provideAssetDataConverter(assetApiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AssetDataConverter> create(
      AppModule module,
      Provider<AssetApi> assetApiProvider) {
    return new ProvideAssetDataConverterFactory(module, assetApiProvider);
  }
}
