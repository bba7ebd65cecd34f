package com.calbetor.android_calbetor.di.factories;

import com.calbetor.android_calbetor.data.service2.UserApi;
import com.calbetor.android_calbetor.domain.interactor.RegisterUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a RegisterUseCase through AppModule.provideRegisterUseCase from the UserApi provider. Each get()
 * calls the module again.
 */
public final class DomainBaggageFactory implements Factory<RegisterUseCase> {
  private final AppModule module;

  private final Provider<UserApi> userApiProvider;

  public DomainBaggageFactory(AppModule module, Provider<UserApi> userApiProvider) {
    assert module != null;
    this.module = module;
    assert userApiProvider != null;
    this.userApiProvider = userApiProvider;
  }

  @Override
  public RegisterUseCase get() {
    // A null from provideRegisterUseCase throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideRegisterUseCase(userApiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RegisterUseCase> create(
      AppModule module, Provider<UserApi> userApiProvider) {
    return new DomainBaggageFactory(module, userApiProvider);
  }
}
