/*
 * Wraps AppModule.provideResendVerificationUseCase as a Factory. create keeps the module with a
 * UserApi provider, and each get() fetches the UserApi, passes it on and fails on a null result.
 */
package com.calbetor.android_calbetor.di.factories;

import com.calbetor.android_calbetor.data.service2.UserApi;
import com.calbetor.android_calbetor.domain.interactor.ResendVerificationUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a ResendVerificationUseCase through AppModule.provideResendVerificationUseCase from the UserApi provider.
 * Each get() calls the module again.
 */
public final class DomainProfileFactory implements Factory<ResendVerificationUseCase> {
  private final AppModule module;

  /**
   * Queried on every get(), so each use case is built with whatever UserApi the provider gives at
   * that moment.
   */
  private final Provider<UserApi> userApiProvider;

  public DomainProfileFactory(AppModule module, Provider<UserApi> userApiProvider) {
    // Assertions here run only when enabled.
    assert module != null;
    this.module = module;
    assert userApiProvider != null;
    this.userApiProvider = userApiProvider;
  }

  @Override
  public ResendVerificationUseCase get() {
    // A null from provideResendVerificationUseCase throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideResendVerificationUseCase(userApiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor.
   */
  public static Factory<ResendVerificationUseCase> create(
      AppModule module, Provider<UserApi> userApiProvider) {
    return new DomainProfileFactory(module, userApiProvider);
  }
}
