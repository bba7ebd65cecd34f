/*
 * Dagger member injector that sets the fragment's presenter field from a provider. create is a
 * factory for the constructor. injectMembers rejects a null fragment, then assigns whatever the
 * provider returns at the moment of the call.
 */
package com.calbetor.android_calbetor.ui.settings.preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationPreferenceFragment_MembersInjector implements MembersInjector<NotificationPreferenceFragment> {
  private final Provider<NotificationPreferencePresenter> presenterProvider;

  public NotificationPreferenceFragment_MembersInjector(Provider<NotificationPreferencePresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NotificationPreferenceFragment> create(Provider<NotificationPreferencePresenter> presenterProvider) {  
      return new NotificationPreferenceFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NotificationPreferenceFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on every injection, so the scope of that provider decides whether
    // fragments share a presenter.
    instance.presenter = presenterProvider.get();
  }
}
