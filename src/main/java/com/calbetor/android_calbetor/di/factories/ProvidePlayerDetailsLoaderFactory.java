/*
 * Supplies PlayerHistoryLoader objects through providePlayerDetailsLoader, feeding it a PlayerApi
 * resolved from its provider on each get(). The factory holds only the module and provider, so
 * results are not cached here.
 */
package com.calbetor.android_calbetor.di.factories;

import com.calbetor.android_calbetor.data.service2.PlayerApi;
import com.calbetor.android_calbetor.domain.interactor.player.PlayerHistoryLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for PlayerHistoryLoader, built by AppModule.providePlayerDetailsLoader from PlayerApi.
 * Each get() calls providePlayerDetailsLoader again.
 */
public final class ProvidePlayerDetailsLoaderFactory implements Factory<PlayerHistoryLoader> {
  private final AppModule module;

  private final Provider<PlayerApi> playerApiProvider;

  public ProvidePlayerDetailsLoaderFactory(
      AppModule module,
      Provider<PlayerApi> playerApiProvider) {
    // These asserts are inert unless assertions are enabled, in which case a null fails with
    // AssertionError.
    assert module != null;
    this.module = module;
    assert playerApiProvider != null;
    this.playerApiProvider = playerApiProvider;
  }

  @Override
  public PlayerHistoryLoader get() {
    // A null from the module is turned into a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.providePlayerDetailsLoader(playerApiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PlayerHistoryLoader> create(
      AppModule module,
      Provider<PlayerApi> playerApiProvider) {
    return new ProvidePlayerDetailsLoaderFactory(module, playerApiProvider);
  }
}
