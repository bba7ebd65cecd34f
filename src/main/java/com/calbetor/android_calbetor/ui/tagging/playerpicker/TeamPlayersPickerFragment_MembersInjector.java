/*
 * Dagger members injector for TeamPlayersPickerFragment: it holds a provider of
 * TeamRosterPresenter and, on each injectMembers call, asks that provider for a value and assigns
 * it to the fragment's presenter field.
 */
package com.calbetor.android_calbetor.ui.tagging.playerpicker;

import com.calbetor.android_calbetor.ui.manageroster.teamroster.TeamRosterPresenter;

import javax.inject.Provider;

public final class TeamPlayersPickerFragment_MembersInjector
    implements dagger.MembersInjector<TeamPlayersPickerFragment> {
  private final Provider<TeamRosterPresenter> rosterProvider;

  public TeamPlayersPickerFragment_MembersInjector(Provider<TeamRosterPresenter> rosterProvider) {
    assert rosterProvider != null;
    this.rosterProvider = rosterProvider;
  }

  public static dagger.MembersInjector<TeamPlayersPickerFragment> create(
      Provider<TeamRosterPresenter> rosterProvider) {
    return new TeamPlayersPickerFragment_MembersInjector(rosterProvider);
  }

  @Override
  public void injectMembers(TeamPlayersPickerFragment instance) {
    // A null fragment is rejected with a NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = rosterProvider.get();
  }
}
