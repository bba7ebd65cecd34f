/*
 * Fills a SendEasyAlertFragment's presenter field from the given provider, calling it once per
 * injection and replacing any presenter already set.
 */
package com.calbetor.android_calbetor.ui.easyalerts.neweasyalert;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class SendEasyAlertFragmentMembersInjector implements MembersInjector<SendEasyAlertFragment> {
  private final Provider<SendEasyAlertPresenter> presenterProvider;

  public SendEasyAlertFragmentMembersInjector(Provider<SendEasyAlertPresenter> presenterProvider) {
      // This check runs only when assertions are enabled at run time; otherwise a null provider
      // fails on the first injection.
      assert presenterProvider != null;
      this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SendEasyAlertFragment> create(Provider<SendEasyAlertPresenter> presenterProvider) {
      return new SendEasyAlertFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SendEasyAlertFragment instance) {
    if (instance == null) {
      // A null fragment is rejected before the provider is called.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
