package com.calbetor.android_calbetor.di.factories;

import com.calbetor.android_calbetor.data.service2.UserApi;
import com.calbetor.android_calbetor.domain.interactor.LogoutInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a LogoutInteractor through AppModule.provideLogoutInteractor from the UserApi provider. Nothing is
 * cached here, so each get() calls the module again.
 */
public final class DomainFlightFactory implements Factory<LogoutInteractor> {
  private final AppModule module;

  private final Provider<UserApi> userApiProvider;

  public DomainFlightFactory(AppModule module, Provider<UserApi> userApiProvider) {
    assert module != null;
    this.module = module;
    assert userApiProvider != null;
    this.userApiProvider = userApiProvider;
  }

  @Override
  public LogoutInteractor get() {
    // A null from provideLogoutInteractor throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideLogoutInteractor(userApiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LogoutInteractor> create(AppModule module, Provider<UserApi> userApiProvider) {
    return new DomainFlightFactory(module, userApiProvider);
  }
}
