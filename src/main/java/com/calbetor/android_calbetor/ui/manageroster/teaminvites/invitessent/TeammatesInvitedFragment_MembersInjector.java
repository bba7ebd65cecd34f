/*
 * Dagger members injector for TeammatesInvitedFragment. It sets the fragment's presenter field
 * from a Provider each time injectMembers runs.
 */
package com.calbetor.android_calbetor.ui.manageroster.teaminvites.invitessent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeammatesInvitedFragment_MembersInjector implements MembersInjector<TeammatesInvitedFragment> {
  private final Provider<TeammatesInvitedPresenter> presenterProvider;

  public TeammatesInvitedFragment_MembersInjector(Provider<TeammatesInvitedPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TeammatesInvitedFragment> create(Provider<TeammatesInvitedPresenter> presenterProvider) {
    return new TeammatesInvitedFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TeammatesInvitedFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A fresh presenterProvider.get() on each call. Whether it returns a shared or a new presenter
    // depends on the Provider's scope.
    instance.presenter = presenterProvider.get();
  }
}
