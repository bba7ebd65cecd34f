/*
 * Sets the presenter field of a TeamStandingsFragment from a stored Provider, querying it on every
 * injectMembers call and rejecting a null target with NullPointerException.
 */
package com.calbetor.android_calbetor.ui.standings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeamStandingsFragmentMembersInjector implements MembersInjector<TeamStandingsFragment> {
  private final Provider<TeamStandingsPresenter> presenterProvider;

  public TeamStandingsFragmentMembersInjector(Provider<TeamStandingsPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TeamStandingsFragment> create(Provider<TeamStandingsPresenter> presenterProvider) {
    return new TeamStandingsFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TeamStandingsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
