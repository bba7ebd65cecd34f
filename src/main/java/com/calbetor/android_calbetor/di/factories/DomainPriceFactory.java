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

  private final Provider<UserApi> priceSourceProvider;

  public DomainPriceFactory(AppModule module, Provider<UserApi> priceSourceProvider) {
    assert module != null;
    this.module = module;
    assert priceSourceProvider != null;
    this.priceSourceProvider = priceSourceProvider;
  }

  @Override
  public ContentActionInteractor get() {
    // A UserApi is requested on every call. A null from provideContentActionInteractor throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideContentActionInteractor(priceSourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ContentActionInteractor> create(AppModule module, Provider<UserApi> priceSourceProvider) {
    return new DomainPriceFactory(module, priceSourceProvider);
  }
}
