/*
 * Fills ForgotPasswordFragment's presenter field from a Provider, asking it for a presenter on
 * each injectMembers call. A null fragment throws NullPointerException.
 */
package com.calbetor.android_calbetor.ui.forgotpassword;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgotPasswordFragment_MembersInjector
    implements MembersInjector<ForgotPasswordFragment> {
  private final Provider<ForgotPasswordPresenter> presenterProvider;

  public ForgotPasswordFragment_MembersInjector(
      Provider<ForgotPasswordPresenter> presenterProvider) {
    // Only checked when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ForgotPasswordFragment> create(
      Provider<ForgotPasswordPresenter> presenterProvider) {
    return new ForgotPasswordFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ForgotPasswordFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
