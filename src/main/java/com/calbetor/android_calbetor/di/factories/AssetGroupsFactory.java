/*
 * Supplies an EventAssetsContract to Dagger by pulling a Context and an AssetFetcher from their
 * providers on every get() and handing them to PresenterFactory.createAssetGroupsSummary. A null
 * result is rejected with a NullPointerException.
 */
package com.calbetor.android_calbetor.di.factories;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.calbetor.android_calbetor.domain.assets.AssetFetcher;
import com.calbetor.android_calbetor.ui.assets.assetgroups.event.EventAssetsContract;

import javax.inject.Provider;

public final class AssetGroupsFactory implements Factory<EventAssetsContract> {
  private final PresenterFactory module;

  private final Provider<Context> contextProvider;

  private final Provider<AssetFetcher> assetFetcherProvider;

  public AssetGroupsFactory(
      PresenterFactory module,
      Provider<Context> contextProvider,
      Provider<AssetFetcher> assetFetcherProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert assetFetcherProvider != null;
    this.assetFetcherProvider = assetFetcherProvider;
  }

  @Override
  public EventAssetsContract get() {
    // Both providers are asked anew on each call, so whether callers share one instance depends on
    // those providers and the module method, not on this class.
    return Preconditions.checkNotNull(
        module.createAssetGroupsSummary(
            contextProvider.get(), assetFetcherProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor, with the Factory interface as its declared return type.
   */
  public static Factory<EventAssetsContract> create(
      PresenterFactory module,
      Provider<Context> contextProvider,
      Provider<AssetFetcher> assetFetcherProvider) {
    return new AssetGroupsFactory(module, contextProvider, assetFetcherProvider);
  }
}
