/*
 * Fills SignInActivity's presenter field from a provider when onCreate asks the application
 * component to inject it, before attachView runs. Each injectMembers call takes a new get() from
 * the provider, so whether instances are shared depends on that provider's scope. A null target
 * throws NullPointerException.
 */
package com.calbetor.android_calbetor.ui.signin;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignInActivity_MembersInjector implements MembersInjector<SignInActivity> {
  private final Provider<SignInPresenter> presenterProvider;

  public SignInActivity_MembersInjector(Provider<SignInPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SignInActivity> create(Provider<SignInPresenter> presenterProvider) {
    return new SignInActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SignInActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
