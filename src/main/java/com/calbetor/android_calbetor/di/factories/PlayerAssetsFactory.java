/*
 * Supplies a PlayerAssetsView through PresenterFactory.createPlayerAssets, passing a Context, an
 * AssetFetcher and a PlayerCache read from their providers on each request; a null view from the
 * module raises a NullPointerException.
 */
package com.calbetor.android_calbetor.di.factories;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.calbetor.android_calbetor.data.cache.PlayerCache;
import com.calbetor.android_calbetor.domain.assets.AssetFetcher;
import com.calbetor.android_calbetor.ui.assets.assetgroups.playerassets.PlayerAssetsView;

import javax.inject.Provider;

public final class PlayerAssetsFactory implements Factory<PlayerAssetsView> {
  private final PresenterFactory module;

  private final Provider<Context> context;

  private final Provider<AssetFetcher> assetFetcher;

  /**
   * PlayerCache provider; whether the same cache comes back each time is decided by the provider,
   * not here.
   */
  private final Provider<PlayerCache> playerCache;

  public PlayerAssetsFactory(
      PresenterFactory module,
      Provider<Context> context,
      Provider<AssetFetcher> assetFetcher,
      Provider<PlayerCache> playerCache) {
    // Asserts are inactive unless enabled, so null arguments are not reliably rejected here.
    assert module != null;
    this.module = module;
    assert context != null;
    this.context = context;
    assert assetFetcher != null;
    this.assetFetcher = assetFetcher;
    assert playerCache != null;
    this.playerCache = playerCache;
  }

  @Override
  public PlayerAssetsView get() {
    return provide();
  }

  public PlayerAssetsView provide() {
    // Three provider calls run left to right before the module is invoked.
    return Preconditions.checkNotNull(
        module.createPlayerAssets(context.get(), assetFetcher.get(), playerCache.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a new, independent factory.
   */
  public static Factory<PlayerAssetsView> create(
      PresenterFactory module,
      Provider<Context> context,
      Provider<AssetFetcher> assetFetcher,
      Provider<PlayerCache> playerCache) {
    return new PlayerAssetsFactory(module, context, assetFetcher, playerCache);
  }
}
