/*
 * Fills an EmailInboxFragment's presenter field from the given provider, calling the provider once
 * per injection.
 */
package com.calbetor.android_calbetor.ui.easyalerts.inbox;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class EmailInboxFragmentMembersInjector implements MembersInjector<EmailInboxFragment> {
  private final Provider<EmailInboxPresenter> presenterProvider;

  public EmailInboxFragmentMembersInjector(Provider<EmailInboxPresenter> presenterProvider) {
      // This check runs only when assertions are enabled; otherwise a null provider fails later,
      // in injectMembers.
      assert presenterProvider != null;
      this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EmailInboxFragment> create(Provider<EmailInboxPresenter> presenterProvider) {
      return new EmailInboxFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EmailInboxFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Overwrites any presenter already set.
    instance.presenter = presenterProvider.get();
  }
}
