/*
 * Dagger members injector that assigns the presenter of EmailDetailFragment from its provider.
 * injectMembers throws on a null fragment and calls get once per injection.
 */
package com.calbetor.android_calbetor.ui.easyalerts.detail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmailDetailFragment_MembersInjector implements MembersInjector<EmailDetailFragment> {
  private final Provider<EmailDetailPresenter> presenterProvider;

  public EmailDetailFragment_MembersInjector(Provider<EmailDetailPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EmailDetailFragment> create(Provider<EmailDetailPresenter> presenterProvider) {
    return new EmailDetailFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EmailDetailFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
