/*
 * Supplies a SipInstanceIDListenerService with an FCM token interactor, the SIP id store and an
 * FCM registration store, each taken from a Dagger provider. The providers are kept at
 * construction. injectMembers first refuses a null service, then resolves every provider with get
 * on each call and assigns the results to package-visible fields.
 */
package com.calbetor.android_calbetor.data.service;

import com.calbetor.android_calbetor.domain.interactor.FcmRegistrationStore;
import com.calbetor.android_calbetor.domain.interactor.FcmTokenInteractor;
import com.calbetor.android_calbetor.domain.interactor.SipIdStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SipInstanceIDListenerServiceMembersInjector implements MembersInjector<SipInstanceIDListenerService> {
  private final Provider<FcmTokenInteractor> fcmTokenInteractorProvider;

  private final Provider<SipIdStore> sipIdStoreProvider;

  private final Provider<FcmRegistrationStore> fcmRegistrationStoreProvider;

  public SipInstanceIDListenerServiceMembersInjector(Provider<FcmTokenInteractor> fcmTokenInteractorProvider, Provider<SipIdStore> sipIdStoreProvider, Provider<FcmRegistrationStore> fcmRegistrationStoreProvider) {  
    // These are assertion-only null checks: with assertions off, a null provider is stored and
    // surfaces only when get is called on it.
    assert fcmTokenInteractorProvider != null;
    this.fcmTokenInteractorProvider = fcmTokenInteractorProvider;
    assert sipIdStoreProvider != null;
    this.sipIdStoreProvider = sipIdStoreProvider;
    assert fcmRegistrationStoreProvider != null;
    this.fcmRegistrationStoreProvider = fcmRegistrationStoreProvider;
  }

  public static MembersInjector<SipInstanceIDListenerService> create(Provider<FcmTokenInteractor> fcmTokenInteractorProvider, Provider<SipIdStore> sipIdStoreProvider, Provider<FcmRegistrationStore> fcmRegistrationStoreProvider) {
    return new SipInstanceIDListenerServiceMembersInjector(fcmTokenInteractorProvider, sipIdStoreProvider, fcmRegistrationStoreProvider);
  }

  @Override
  public void injectMembers(SipInstanceIDListenerService instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    // The field names differ from the types: FcmTokenInteractor becomes tokenUpdater, SipIdStore
    // becomes userSession and FcmRegistrationStore becomes preferenceStore.
    instance.tokenUpdater = fcmTokenInteractorProvider.get();
    instance.userSession = sipIdStoreProvider.get();
    instance.preferenceStore = fcmRegistrationStoreProvider.get();
  }
}
