/*
 * Wraps AppModule.provideFcmTokenInteractor as a Factory. create stores the module and three
 * providers. Each get() asks the ConfirmApi, MembershipApi and FcmRegistrationStore providers in
 * that order, hands the three values to the module and refuses a null result, so nothing is cached
 * between calls.
 */
package com.calbetor.android_calbetor.di.factories;

import com.calbetor.android_calbetor.data.service2.ConfirmApi;
import com.calbetor.android_calbetor.data.service2.MembershipApi;
import com.calbetor.android_calbetor.domain.interactor.FcmRegistrationStore;
import com.calbetor.android_calbetor.domain.interactor.FcmTokenInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds an FcmTokenInteractor from three providers through AppModule.provideFcmTokenInteractor. Each get()
 * calls the module again.
 */
public final class DomainBookingFactory implements Factory<FcmTokenInteractor> {
  private final AppModule module;

  private final Provider<ConfirmApi> confirmApiProvider;

  private final Provider<MembershipApi> membershipApiProvider;

  /**
   * Like the two API providers, this one is not called until get(), so the store is resolved per
   * request.
   */
  private final Provider<FcmRegistrationStore> fcmRegistrationStoreProvider;

  public DomainBookingFactory(
      AppModule module,
      Provider<ConfirmApi> confirmApiProvider,
      Provider<MembershipApi> membershipApiProvider,
      Provider<FcmRegistrationStore> fcmRegistrationStoreProvider) {
    // These asserts check arguments only when assertions are enabled; with them off, a null
    // provider surfaces as NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert confirmApiProvider != null;
    this.confirmApiProvider = confirmApiProvider;
    assert membershipApiProvider != null;
    this.membershipApiProvider = membershipApiProvider;
    assert fcmRegistrationStoreProvider != null;
    this.fcmRegistrationStoreProvider = fcmRegistrationStoreProvider;
  }

  @Override
  public FcmTokenInteractor get() {
    // A null from provideFcmTokenInteractor throws NullPointerException carrying the message
    // below.
    return Preconditions.checkNotNull(
        module.provideFcmTokenInteractor(
            confirmApiProvider.get(), membershipApiProvider.get(), fcmRegistrationStoreProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FcmTokenInteractor> create(
      AppModule module,
      Provider<ConfirmApi> confirmApiProvider,
      Provider<MembershipApi> membershipApiProvider,
      Provider<FcmRegistrationStore> fcmRegistrationStoreProvider) {
    return new DomainBookingFactory(
        module, confirmApiProvider, membershipApiProvider, fcmRegistrationStoreProvider);
  }
}
