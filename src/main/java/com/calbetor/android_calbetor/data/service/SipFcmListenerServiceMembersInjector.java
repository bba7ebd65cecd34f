/*
 * Supplies a SipFcmListenerService with its session validator, notification sound preferences and
 * SIP id store, each from its own Dagger provider. The providers are stored by create or the
 * constructor. injectMembers first rejects a null service with NullPointerException, then resolves
 * each provider with get on every call.
 */
package com.calbetor.android_calbetor.data.service;

import com.calbetor.android_calbetor.domain.interactor.NotificationsSoundPreferences;
import com.calbetor.android_calbetor.domain.interactor.SessionValidator;
import com.calbetor.android_calbetor.domain.interactor.SipIdStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SipFcmListenerServiceMembersInjector implements MembersInjector<SipFcmListenerService> {
  private final Provider<SessionValidator> sessionValidatorProvider;

  private final Provider<NotificationsSoundPreferences> notificationsSoundPreferencesProvider;

  private final Provider<SipIdStore> sipIdStoreProvider;

  public SipFcmListenerServiceMembersInjector(Provider<SessionValidator> sessionValidatorProvider, Provider<NotificationsSoundPreferences> notificationsSoundPreferencesProvider, Provider<SipIdStore> sipIdStoreProvider) {  
    // These checks run only if assertions are enabled; otherwise a null provider passes
    // construction and fails at get.
    assert sessionValidatorProvider != null;
    this.sessionValidatorProvider = sessionValidatorProvider;
    assert notificationsSoundPreferencesProvider != null;
    this.notificationsSoundPreferencesProvider = notificationsSoundPreferencesProvider;
    assert sipIdStoreProvider != null;
    this.sipIdStoreProvider = sipIdStoreProvider;
  }

  public static MembersInjector<SipFcmListenerService> create(Provider<SessionValidator> sessionValidatorProvider, Provider<NotificationsSoundPreferences> notificationsSoundPreferencesProvider, Provider<SipIdStore> sipIdStoreProvider) {
    return new SipFcmListenerServiceMembersInjector(sessionValidatorProvider, notificationsSoundPreferencesProvider, sipIdStoreProvider);
  }

  @Override
  public void injectMembers(SipFcmListenerService instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    instance.sessionValidator = sessionValidatorProvider.get();
    // NotificationsSoundPreferences lands in notificationSettings and SipIdStore in userSession,
    // so those names on the service refer to these types.
    instance.notificationSettings = notificationsSoundPreferencesProvider.get();
    instance.userSession = sipIdStoreProvider.get();
  }
}
