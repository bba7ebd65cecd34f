/*
 * Fills SignInFragment's presenter field from a provider when onCreate or onEnvironmentReady asks
 * the component to inject. Each injectMembers call takes a new get() from the provider, so a
 * rebuilt component can hand out a different presenter. A null target throws NullPointerException.
 */
package com.calbetor.android_calbetor.ui.signin;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignInFragment_MembersInjector implements MembersInjector<SignInFragment> {
  private final Provider<LoginResultListener> presenterProvider;

  public SignInFragment_MembersInjector(Provider<LoginResultListener> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SignInFragment> create(
      Provider<LoginResultListener> presenterProvider) {
    return new SignInFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SignInFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
