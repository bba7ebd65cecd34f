/*
 * Fills the fragment's presenter field from a Provider under Dagger's MembersInjector contract.
 * create wraps the provider; injectMembers rejects a null fragment with NullPointerException and
 * asks the provider for a presenter on each call.
 */
package com.calbetor.android_calbetor.ui.easyalerts.sent;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class EmailSentFragmentMembersInjector
    implements MembersInjector<EmailSentFragment> {
  private final Provider<EmailSentPresenter> presenterProvider;

  public EmailSentFragmentMembersInjector(Provider<EmailSentPresenter> presenterProvider) {
    // The assert checks only when assertions are enabled; otherwise a null provider fails later,
    // in injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EmailSentFragment> create(Provider<EmailSentPresenter> presenterProvider) {
      return new EmailSentFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EmailSentFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

}
