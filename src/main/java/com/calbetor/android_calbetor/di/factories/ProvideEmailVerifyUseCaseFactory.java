/*
 * Creates EmailVerifyUseCase objects from a UserApi. Each request resolves the UserApi provider
 * when get() runs, gives the value to AppModule and fails fast with a NullPointerException if the
 * module returns null. The stored fields never change after construction.
 */
package com.calbetor.android_calbetor.di.factories;

import com.calbetor.android_calbetor.data.service2.UserApi;
import com.calbetor.android_calbetor.domain.interactor.EmailVerifyUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for EmailVerifyUseCase, built by AppModule.provideEmailVerifyUseCase from UserApi. Each
 * get() calls provideEmailVerifyUseCase again.
 */
public final class ProvideEmailVerifyUseCaseFactory implements Factory<EmailVerifyUseCase> {
  private final AppModule module;

  private final Provider<UserApi> userApiProvider;

  public ProvideEmailVerifyUseCaseFactory(AppModule module, Provider<UserApi> userApiProvider) {
    assert module != null;
    this.module = module;
    assert userApiProvider != null;
    this.userApiProvider = userApiProvider;
  }

  @Override
  public EmailVerifyUseCase get() {
    return Preconditions.checkNotNull(
        module.provideEmailVerifyUseCase(userApiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to calling the constructor; returning Factory lets callers depend on the interface
   * rather than on this class.
   */
  public static Factory<EmailVerifyUseCase> create(
      AppModule module,
      Provider<UserApi> userApiProvider) {
    return new ProvideEmailVerifyUseCaseFactory(module, userApiProvider);
  }
}
