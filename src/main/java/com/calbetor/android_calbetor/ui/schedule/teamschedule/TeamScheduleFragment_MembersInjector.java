/*
 * Fills the fragment's presenter field from a Provider and rejects a null fragment with a
 * NullPointerException.
 */
package com.calbetor.android_calbetor.ui.schedule.teamschedule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeamScheduleFragment_MembersInjector implements MembersInjector<TeamScheduleFragment> {
  private final Provider<TeamSchedulePresenter> providerProvider;

  public TeamScheduleFragment_MembersInjector(Provider<TeamSchedulePresenter> providerProvider) {  
    assert providerProvider != null;
    this.providerProvider = providerProvider;
  }

  public static MembersInjector<TeamScheduleFragment> create(Provider<TeamSchedulePresenter> providerProvider) {
    return new TeamScheduleFragment_MembersInjector(providerProvider);
  }

  @Override
  public void injectMembers(TeamScheduleFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Takes a value from the provider on each call, so whatever the provider returns for each
    // injection becomes the fragment's presenter.
    instance.presenter = providerProvider.get();
  }

}
