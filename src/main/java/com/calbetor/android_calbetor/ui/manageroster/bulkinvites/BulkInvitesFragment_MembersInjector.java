/*
 * Sets BulkInvitesFragment's presenter field from a Provider. create wraps a provider in a new
 * injector, and each injectMembers call takes a fresh value from that provider.
 */
package com.calbetor.android_calbetor.ui.manageroster.bulkinvites;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BulkInvitesFragment_MembersInjector implements MembersInjector<BulkInvitesFragment> {
  private final Provider<BulkInvitesPresenter> presenterProvider;

  public BulkInvitesFragment_MembersInjector(Provider<BulkInvitesPresenter> presenterProvider) {
    // The assert is checked only when assertions are enabled; otherwise a null provider fails
    // later, at get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(BulkInvitesFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider again, so whether fragments share a presenter depends on
    // how the provider is bound.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<BulkInvitesFragment> create(Provider<BulkInvitesPresenter> presenterProvider) {
      return new BulkInvitesFragment_MembersInjector(presenterProvider);
  }
}
