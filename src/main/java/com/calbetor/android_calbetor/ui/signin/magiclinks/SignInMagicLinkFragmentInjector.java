/*
 * Fills the presenter field of a SignInMagicLinkFragment from a Dagger provider, asking the
 * provider once per injectMembers call.
 */
package com.calbetor.android_calbetor.ui.signin.magiclinks;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignInMagicLinkFragmentInjector implements MembersInjector<SignInMagicLinkFragment> {
  private final Provider<SignInMagicLinkPresenter> presenterProvider;

  public SignInMagicLinkFragmentInjector(Provider<SignInMagicLinkPresenter> presenterProvider) {  
    // The assert only checks when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SignInMagicLinkFragment> create(Provider<SignInMagicLinkPresenter> presenterProvider) {  
      return new SignInMagicLinkFragmentInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SignInMagicLinkFragment instance) {  
    // A null fragment fails fast, before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
