/*
 * Dagger members injector for PhoneSelectionFragment. create wraps a Provider of PhoneEditor.
 * injectMembers sets the fragment's editor field to presenterProvider.get() on each call and
 * rejects a null fragment with NullPointerException.
 */
package com.calbetor.android_calbetor.ui.editplayer.createphone;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class PhoneSelectionFragment_MembersInjector implements MembersInjector<PhoneSelectionFragment> {
  private final Provider<PhoneEditor> presenterProvider;

  public PhoneSelectionFragment_MembersInjector(Provider<PhoneEditor> presenterProvider) {
    // The assert runs only when assertions are enabled. Otherwise a null provider is stored and
    // fails at get in injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PhoneSelectionFragment> create(Provider<PhoneEditor> presenterProvider) {
    return new PhoneSelectionFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PhoneSelectionFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.editor = presenterProvider.get();
  }
}
