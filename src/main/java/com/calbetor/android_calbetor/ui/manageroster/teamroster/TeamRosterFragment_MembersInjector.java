/*
 * Dagger members injector for TeamRosterFragment. It assigns the fragment's presenter field from a
 * Provider, either through an instance bound to one provider or through the static
 * injectPresenter.
 */
package com.calbetor.android_calbetor.ui.manageroster.teamroster;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeamRosterFragment_MembersInjector implements MembersInjector<TeamRosterFragment> {
  private final Provider<TeamRosterPresenter> presenterProvider;

  public TeamRosterFragment_MembersInjector(Provider<TeamRosterPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TeamRosterFragment> create(Provider<TeamRosterPresenter> presenterProvider) {
    return new TeamRosterFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TeamRosterFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() again, so scoping is left to the Provider.
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static form of the same assignment. Unlike injectMembers, it does not check instance for null
   * first.
   */
  public static void injectPresenter(TeamRosterFragment instance, Provider<TeamRosterPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
