/*
 * Turns AppModule.provideChangePasswordUseCase into a Factory. create stores the module and a
 * UserApi provider, and every get() resolves the UserApi, calls the module with it and rejects
 * null.
 */
package com.calbetor.android_calbetor.di.factories;

import com.calbetor.android_calbetor.data.service2.UserApi;
import com.calbetor.android_calbetor.domain.interactor.ChangePasswordUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a ChangePasswordUseCase through AppModule.provideChangePasswordUseCase from the UserApi provider. Each
 * get() calls the module again.
 */
public final class DomainTicketFactory implements Factory<ChangePasswordUseCase> {
  private final AppModule module;

  /**
   * A Provider, so the UserApi is looked up at each get().
   */
  private final Provider<UserApi> userApiProvider;

  public DomainTicketFactory(AppModule module, Provider<UserApi> userApiProvider) {
    // Enforced only with Java assertions enabled; otherwise a null surfaces as
    // NullPointerException in get().
    assert module != null;
    this.module = module;
    assert userApiProvider != null;
    this.userApiProvider = userApiProvider;
  }

  @Override
  public ChangePasswordUseCase get() {
    // A null from provideChangePasswordUseCase throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideChangePasswordUseCase(userApiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor.
   */
  public static Factory<ChangePasswordUseCase> create(
      AppModule module, Provider<UserApi> userApiProvider) {
    return new DomainTicketFactory(module, userApiProvider);
  }
}
