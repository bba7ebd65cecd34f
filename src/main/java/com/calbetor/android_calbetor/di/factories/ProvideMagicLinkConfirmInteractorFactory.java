/*
 * Supplies MagicLinkConfirmInteractor objects by handing an OrderApi, resolved from its provider
 * on every call, to the module's provide method. The factory holds no instance of its own, so
 * repeated get() calls repeat the module call.
 */
package com.calbetor.android_calbetor.di.factories;

import com.calbetor.android_calbetor.data.service2.OrderApi;
import com.calbetor.android_calbetor.domain.identity.MagicLinkConfirmInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for MagicLinkConfirmInteractor, built by AppModule.provideMagicLinkConfirmInteractor from
 * OrderApi. Each get() calls provideMagicLinkConfirmInteractor again.
 */
public final class ProvideMagicLinkConfirmInteractorFactory implements Factory<MagicLinkConfirmInteractor> {
  private final AppModule module;

  private final Provider<OrderApi> orderApiProvider;

  public ProvideMagicLinkConfirmInteractorFactory(
      AppModule module,
      Provider<OrderApi> orderApiProvider) {
    // With assertions disabled these checks do nothing, and a null is only noticed when get()
    // dereferences it.
    assert module != null;
    this.module = module;
    assert orderApiProvider != null;
    this.orderApiProvider = orderApiProvider;
  }

  @Override
  public MagicLinkConfirmInteractor get() {
    // A null from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNull(
        module.provideMagicLinkConfirmInteractor(orderApiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MagicLinkConfirmInteractor> create(
      AppModule module,
      Provider<OrderApi> orderApiProvider) {
    return new ProvideMagicLinkConfirmInteractorFactory(module, orderApiProvider);
  }
}
