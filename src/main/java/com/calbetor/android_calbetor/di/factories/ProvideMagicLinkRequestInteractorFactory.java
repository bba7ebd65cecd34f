/*
 * Builds MagicLinkRequestInteractor objects from an OrderApi and an EmailStore. Both providers are
 * stored at construction and queried on each get(), then passed to the module method in that
 * order. The factory caches nothing.
 */
package com.calbetor.android_calbetor.di.factories;

import com.calbetor.android_calbetor.data.service2.OrderApi;
import com.calbetor.android_calbetor.domain.identity.MagicLinkRequestInteractor;
import com.calbetor.android_calbetor.domain.interactor.EmailStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for MagicLinkRequestInteractor, built by AppModule.provideMagicLinkRequestInteractor from
 * OrderApi and EmailStore. Each get() calls provideMagicLinkRequestInteractor again.
 */
public final class ProvideMagicLinkRequestInteractorFactory implements Factory<MagicLinkRequestInteractor> {
  private final AppModule module;

  private final Provider<OrderApi> orderApiProvider;

  private final Provider<EmailStore> emailStoreProvider;

  public ProvideMagicLinkRequestInteractorFactory(
      AppModule module,
      Provider<OrderApi> orderApiProvider,
      Provider<EmailStore> emailStoreProvider) {
    // These asserts are active only when the JVM runs with assertions enabled, so they document
    // rather than enforce non-null providers.
    assert module != null;
    this.module = module;
    assert orderApiProvider != null;
    this.orderApiProvider = orderApiProvider;
    assert emailStoreProvider != null;
    this.emailStoreProvider = emailStoreProvider;
  }

  @Override
  public MagicLinkRequestInteractor get() {
    // OrderApi is resolved before EmailStore because arguments are evaluated left to right. A null
    // from the module becomes a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideMagicLinkRequestInteractor(orderApiProvider.get(), emailStoreProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a new factory on each call and does no checking beyond the constructor's asserts.
   */
  public static Factory<MagicLinkRequestInteractor> create(
      AppModule module,
      Provider<OrderApi> orderApiProvider,
      Provider<EmailStore> emailStoreProvider) {
    return new ProvideMagicLinkRequestInteractorFactory(
        module,
        orderApiProvider,
        emailStoreProvider);
  }
}
