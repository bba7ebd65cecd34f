/*
 * Sets the presenter field of a ScheduleFragment from a Provider on each injectMembers call, so
 * whether fragments share one presenter depends on the provider. A null fragment raises
 * NullPointerException. The assert on the provider only runs with assertions enabled.
 */
package com.calbetor.android_calbetor.ui.schedule;

import com.calbetor.android_calbetor.ui.schedule.familyschedule.FamilySchedulePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScheduleFragmentInjector
  implements MembersInjector<ScheduleFragment> {
  private final Provider<FamilySchedulePresenter> presenterProvider;

  public ScheduleFragmentInjector(Provider<FamilySchedulePresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ScheduleFragment> create(Provider<FamilySchedulePresenter> presenterProvider) {
      return new ScheduleFragmentInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ScheduleFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
