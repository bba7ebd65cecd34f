/*
 * Provides PermissionsInteractor objects by handing a UserApi, fetched from its provider when
 * get() runs, to providePermissionsInteractor. The factory stores references only and repeats the
 * lookup and module call on every get().
 */
package com.calbetor.android_calbetor.di.factories;

import com.calbetor.android_calbetor.data.service2.UserApi;
import com.calbetor.android_calbetor.domain.interactor.PermissionsInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for PermissionsInteractor, built by AppModule.providePermissionsInteractor from UserApi.
 * Each get() calls providePermissionsInteractor again.
 */
public final class ProvidePermissionsInteractorFactory implements Factory<PermissionsInteractor> {
  private final AppModule module;

  private final Provider<UserApi> userApiProvider;

  public ProvidePermissionsInteractorFactory(AppModule module, Provider<UserApi> userApiProvider) {
    // Enforced only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert userApiProvider != null;
    this.userApiProvider = userApiProvider;
  }

  @Override
  public PermissionsInteractor get() {
    // A null return from the module raises NullPointerException with the message below instead of
    // reaching the injection site.
    return Preconditions.checkNotNull(
        module.providePermissionsInteractor(userApiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PermissionsInteractor> create(
      AppModule module,
      Provider<UserApi> userApiProvider) {
    return new ProvidePermissionsInteractorFactory(module, userApiProvider);
  }
}
