/*
 * Assigns the three @Inject fields of a SignInPasswordFragment from their Dagger providers: the
 * presenter, the current-user store and the id store. The constructor stores one provider per
 * field, and create is a factory that does the same. injectMembers asks each provider once per
 * call, in presenter, account, token order.
 */
package com.calbetor.android_calbetor.ui.signin.password;

import com.calbetor.android_calbetor.domain.interactor.CurrentUserProvider;
import com.calbetor.android_calbetor.domain.interactor.SipIdStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignInPasswordFragmentInjector implements MembersInjector<SignInPasswordFragment> {
  private final Provider<SignInPasswordPresenter> presenterProvider;
  private final Provider<CurrentUserProvider> accountProvider;
  private final Provider<SipIdStore> tokenProvider;

  public SignInPasswordFragmentInjector(Provider<SignInPasswordPresenter> presenterProvider, Provider<CurrentUserProvider> accountProvider, Provider<SipIdStore> tokenProvider) {  
    // These asserts only run when assertions are enabled; otherwise a null provider surfaces later
    // as a NullPointerException in injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert accountProvider != null;
    this.accountProvider = accountProvider;
    assert tokenProvider != null;
    this.tokenProvider = tokenProvider;
  }

  public static MembersInjector<SignInPasswordFragment> create(Provider<SignInPasswordPresenter> presenterProvider, Provider<CurrentUserProvider> accountProvider, Provider<SipIdStore> tokenProvider) {  
      return new SignInPasswordFragmentInjector(presenterProvider, accountProvider, tokenProvider);
  }

  @Override
  public void injectMembers(SignInPasswordFragment instance) {  
    // A null fragment throws before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.accountRepository = accountProvider.get();
    instance.tokenRepository = tokenProvider.get();
  }
}
