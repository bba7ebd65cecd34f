/*
 * Fills the fragment's presenter field from a provider, and create builds such an injector.
 * Injecting into null throws NullPointerException. Each injectMembers call takes a new get() from
 * the provider, so whether the presenter is shared depends on that provider.
 */
package com.calbetor.android_calbetor.ui.manageroster;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditTeamRosterFragment_MembersInjector
    implements MembersInjector<EditTeamRosterFragment> {
  private final Provider<EditTeamRosterPresenter> presenterProvider;

  public EditTeamRosterFragment_MembersInjector(
      Provider<EditTeamRosterPresenter> presenterProvider) {
    // This assert is checked only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EditTeamRosterFragment> create(
      Provider<EditTeamRosterPresenter> presenterProvider) {
    return new EditTeamRosterFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EditTeamRosterFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
