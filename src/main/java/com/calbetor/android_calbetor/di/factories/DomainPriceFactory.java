package com.calbetor.android_calbetor.di.factories;

import com.calbetor.android_calbetor.data.service2.UserApi;
import com.calbetor.android_calbetor.domain.interactor.ContentActionInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a ContentActionInteractor through AppModule.provideContentActionInteractor. Nothing is cached here, so each
 * get() calls the module again.
 */
public final class DomainPriceFactory implements Factory<ContentActionInteractor> {
  private final AppModule module;

  private final Provider<UserApi> userApiProvider;

  public DomainPriceFactory(AppModule module, Provider<UserApi> userApiProvider) {
    assert module != null;
    this.module = module;
    assert userApiProvider != null;
    this.userApiProvider = userApiProvider;
  }

  @Override
  public ContentActionInteractor get() {
    // A UserApi is requested on every call. A null from provideContentActionInteractor throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideContentActionInteractor(userApiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ContentActionInteractor> create(AppModule module, Provider<UserApi> userApiProvider) {
    return new DomainPriceFactory(module, userApiProvider);
  }
}
