/*
 * Creates OpenInviteInteractor objects on request. get() asks the UserApi provider for an instance
 * and passes it to provideOpenInviteInteractor, and the factory itself stores no result between
 * calls.
 */
package com.calbetor.android_calbetor.di.factories;

import com.calbetor.android_calbetor.data.service2.UserApi;
import com.calbetor.android_calbetor.domain.interactor.OpenInviteInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for OpenInviteInteractor, built by AppModule.provideOpenInviteInteractor from UserApi.
 * Each get() calls provideOpenInviteInteractor again.
 */
public final class ProvideOpenInviteInteractorFactory implements Factory<OpenInviteInteractor> {
  private final AppModule module;

  /**
   * Queried on every get(), so whether UserApi is shared across results depends on how this
   * provider is scoped.
   */
  private final Provider<UserApi> userApiProvider;

  public ProvideOpenInviteInteractorFactory(AppModule module, Provider<UserApi> userApiProvider) {
    assert module != null;
    this.module = module;
    assert userApiProvider != null;
    this.userApiProvider = userApiProvider;
  }

  @Override
  public OpenInviteInteractor get() {
    // A null return from the module fails here with NullPointerException.
    return Preconditions.checkNotNull(
        module.provideOpenInviteInteractor(userApiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OpenInviteInteractor> create(
      AppModule module,
      Provider<UserApi> userApiProvider) {
    return new ProvideOpenInviteInteractorFactory(module, userApiProvider);
  }
}
