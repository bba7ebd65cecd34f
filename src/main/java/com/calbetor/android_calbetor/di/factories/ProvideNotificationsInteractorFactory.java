/*
 * Provides NotificationsInteractor objects by resolving UserApi from its provider during get() and
 * passing it to provideNotificationsInteractor. The factory keeps only the module and provider, so
 * each get() repeats both the resolution and the module call.
 */
package com.calbetor.android_calbetor.di.factories;

import com.calbetor.android_calbetor.data.service2.UserApi;
import com.calbetor.android_calbetor.domain.interactor.NotificationsInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for NotificationsInteractor, built by AppModule.provideNotificationsInteractor from
 * UserApi. Each get() calls provideNotificationsInteractor again.
 */
public final class ProvideNotificationsInteractorFactory implements Factory<NotificationsInteractor> {
  private final AppModule module;

  private final Provider<UserApi> userApiProvider;

  public ProvideNotificationsInteractorFactory(
      AppModule module,
      Provider<UserApi> userApiProvider) {
    // These asserts do nothing unless assertions are enabled.
    assert module != null;
    this.module = module;
    assert userApiProvider != null;
    this.userApiProvider = userApiProvider;
  }

  @Override
  public NotificationsInteractor get() {
    // A null interactor from the module throws NullPointerException with the message below rather
    // than being injected.
    return Preconditions.checkNotNull(
        module.provideNotificationsInteractor(userApiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NotificationsInteractor> create(
      AppModule module,
      Provider<UserApi> userApiProvider) {
    return new ProvideNotificationsInteractorFactory(module, userApiProvider);
  }
}
