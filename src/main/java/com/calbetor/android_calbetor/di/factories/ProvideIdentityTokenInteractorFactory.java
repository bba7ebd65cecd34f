/*
 * Supplies IdentityTokenInteractor objects from the module and three providers fixed at
 * construction: an order API, a string holder and a SIP id store. Each get() resolves them in that
 * order and passes them to the module. A null result is refused, and no interactor is kept, so
 * repeated requests call the module again. The SipIdStore provider type also feeds the
 * EventsLoader factory, so both receive whatever that binding yields.
 */
package com.calbetor.android_calbetor.di.factories;

import com.calbetor.android_calbetor.data.service2.OrderApi;
import com.calbetor.android_calbetor.domain.identity.IdentityTokenInteractor;
import com.calbetor.android_calbetor.domain.interactor.SipIdStore;
import com.calbetor.android_calbetor.domain.interactor.StringHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for IdentityTokenInteractor, built by AppModule.provideIdentityTokenInteractor from
 * OrderApi, StringHolder and SipIdStore. Each get() calls provideIdentityTokenInteractor again.
 */
public final class ProvideIdentityTokenInteractorFactory implements Factory<IdentityTokenInteractor> {
  private final AppModule module;

  private final Provider<OrderApi> orderApiProvider;

  /**
   * Its value is fetched on every get() and handed straight to the module; this class never reads
   * from it.
   */
  private final Provider<StringHolder> stringHolderProvider;

  private final Provider<SipIdStore> sipIdStoreProvider;

  public ProvideIdentityTokenInteractorFactory(
      AppModule module,
      Provider<OrderApi> orderApiProvider,
      Provider<StringHolder> stringHolderProvider,
      Provider<SipIdStore> sipIdStoreProvider) {
    // The null checks below apply only when assertions are enabled; without them a null provider
    // fails inside get().
    assert module != null;
    this.module = module;
    assert orderApiProvider != null;
    this.orderApiProvider = orderApiProvider;
    assert stringHolderProvider != null;
    this.stringHolderProvider = stringHolderProvider;
    assert sipIdStoreProvider != null;
    this.sipIdStoreProvider = sipIdStoreProvider;
  }

  @Override
  public IdentityTokenInteractor get() {
    // The three get() calls happen left to right before provideIdentityTokenInteractor runs; a
    // null result becomes a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideIdentityTokenInteractor(
            orderApiProvider.get(),
            stringHolderProvider.get(),
            sipIdStoreProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Forwards unchanged to the constructor and returns the Factory interface type.
   */
  public static Factory<IdentityTokenInteractor> create(
      AppModule module,
      Provider<OrderApi> orderApiProvider,
      Provider<StringHolder> stringHolderProvider,
      Provider<SipIdStore> sipIdStoreProvider) {
    return new ProvideIdentityTokenInteractorFactory(
        module,
        orderApiProvider,
        stringHolderProvider,
        sipIdStoreProvider);
  }
}
