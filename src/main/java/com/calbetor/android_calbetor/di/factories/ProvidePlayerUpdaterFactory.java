/*
 * Supplies an AssetLoader on demand by passing the PlayerApi from its provider to the module's
 * providePlayerUpdater and rejecting a null result.
 */
package com.calbetor.android_calbetor.di.factories;

import com.calbetor.android_calbetor.data.service2.PlayerApi;
import com.calbetor.android_calbetor.domain.interactor.player.AssetLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for AssetLoader, built by AppModule.providePlayerUpdater from PlayerApi. Each get() calls
 * providePlayerUpdater again.
 */
public final class ProvidePlayerUpdaterFactory implements Factory<AssetLoader> {
  private final AppModule module;

  private final Provider<PlayerApi> playerApiProvider;

  public ProvidePlayerUpdaterFactory(AppModule module, Provider<PlayerApi> playerApiProvider) {
    // Active only when assertions are enabled; otherwise nulls are caught later, in get().
    assert module != null;
    this.module = module;
    assert playerApiProvider != null;
    this.playerApiProvider = playerApiProvider;
  }

  @Override
  public AssetLoader get() {
    // The return type here is AssetLoader, so whatever providePlayerUpdater declares must be
    // assignable to it.
    return Preconditions.checkNotNull(
        module.providePlayerUpdater(playerApiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AssetLoader> create(
      AppModule module,
      Provider<PlayerApi> playerApiProvider) {
    return new ProvidePlayerUpdaterFactory(module, playerApiProvider);
  }
}
