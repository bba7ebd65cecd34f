/*
 * Hands Dagger a GameAlbumsView built by PresenterFactory.createGameAssets from a Context and an
 * AssetFetcher, both read from their providers on each get(). A null result becomes a
 * NullPointerException.
 */
package com.calbetor.android_calbetor.di.factories;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.calbetor.android_calbetor.domain.assets.AssetFetcher;
import com.calbetor.android_calbetor.ui.assets.assetgroups.gameassets.GameAlbumsView;

import javax.inject.Provider;

public final class GameAssetsFactory implements Factory<GameAlbumsView> {
  private final PresenterFactory module;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the AssetFetcher, the second argument to createGameAssets.
   */
  private final Provider<AssetFetcher> gameAssetsInteractorProvider;

  public GameAssetsFactory(
      PresenterFactory module,
      Provider<Context> contextProvider,
      Provider<AssetFetcher> gameAssetsInteractorProvider) {
    // Effective only with assertions enabled; otherwise a null is stored and fails later in get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert gameAssetsInteractorProvider != null;
    this.gameAssetsInteractorProvider = gameAssetsInteractorProvider;
  }

  @Override
  public GameAlbumsView get() {
    // No instance is kept between calls, so each get() repeats both lookups and the module call.
    return Preconditions.checkNotNull(
        module.createGameAssets(contextProvider.get(), gameAssetsInteractorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GameAlbumsView> create(
      PresenterFactory module,
      Provider<Context> contextProvider,
      Provider<AssetFetcher> gameAssetsInteractorProvider) {
    return new GameAssetsFactory(module, contextProvider, gameAssetsInteractorProvider);
  }
}
