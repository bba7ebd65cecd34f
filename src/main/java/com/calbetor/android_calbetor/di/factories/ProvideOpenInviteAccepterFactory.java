/*
 * Produces OpenInviteAccepter objects by feeding a PlayerApi, fetched from its provider at get()
 * time, into the module method. The factory holds only these two references, so every get()
 * repeats the provider lookup and the module call.
 */
package com.calbetor.android_calbetor.di.factories;

import com.calbetor.android_calbetor.data.service2.PlayerApi;
import com.calbetor.android_calbetor.domain.interactor.player.OpenInviteAccepter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for OpenInviteAccepter, built by AppModule.provideOpenInviteAccepter from PlayerApi. Each
 * get() calls provideOpenInviteAccepter again.
 */
public final class ProvideOpenInviteAccepterFactory implements Factory<OpenInviteAccepter> {
  private final AppModule module;

  private final Provider<PlayerApi> playerApiProvider;

  public ProvideOpenInviteAccepterFactory(AppModule module, Provider<PlayerApi> playerApiProvider) {
    // These asserts enforce non-null arguments only with assertions enabled.
    assert module != null;
    this.module = module;
    assert playerApiProvider != null;
    this.playerApiProvider = playerApiProvider;
  }

  @Override
  public OpenInviteAccepter get() {
    // If the module returns null, a NullPointerException with this message is thrown.
    return Preconditions.checkNotNull(
        module.provideOpenInviteAccepter(playerApiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OpenInviteAccepter> create(
      AppModule module,
      Provider<PlayerApi> playerApiProvider) {
    return new ProvideOpenInviteAccepterFactory(module, playerApiProvider);
  }
}
