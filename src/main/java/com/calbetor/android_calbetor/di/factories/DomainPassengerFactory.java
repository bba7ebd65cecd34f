/*
 * Adapts AppModule.providePasswordResetUseCase to the Factory interface. create holds the module
 * and a UserApi provider, and every get() resolves the UserApi, calls the module and rejects a
 * null result.
 */
package com.calbetor.android_calbetor.di.factories;

import com.calbetor.android_calbetor.data.service2.UserApi;
import com.calbetor.android_calbetor.domain.interactor.PasswordResetUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a PasswordResetUseCase through AppModule.providePasswordResetUseCase from the UserApi provider. Each
 * get() calls the module again.
 */
public final class DomainPassengerFactory implements Factory<PasswordResetUseCase> {
  private final AppModule module;

  /**
   * A Provider, so the UserApi is looked up on each get() rather than once at construction.
   */
  private final Provider<UserApi> userApiProvider;

  public DomainPassengerFactory(AppModule module, Provider<UserApi> userApiProvider) {
    // Only enforced when Java assertions are enabled.
    assert module != null;
    this.module = module;
    assert userApiProvider != null;
    this.userApiProvider = userApiProvider;
  }

  @Override
  public PasswordResetUseCase get() {
    // A null from providePasswordResetUseCase throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providePasswordResetUseCase(userApiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor, offered as a static method.
   */
  public static Factory<PasswordResetUseCase> create(
      AppModule module, Provider<UserApi> userApiProvider) {
    return new DomainPassengerFactory(module, userApiProvider);
  }
}
