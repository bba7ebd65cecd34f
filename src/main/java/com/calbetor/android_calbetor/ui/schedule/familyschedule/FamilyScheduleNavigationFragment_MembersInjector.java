/*
 * Dagger members injector that fills the presenter field of a ScheduleNavigationFragment with a
 * ScheduleNavigationPresenter. The presenter comes from the provider given at construction, and
 * create is the static factory. Each injectMembers call asks the provider again, so what the
 * fragment receives depends on the provider's scope.
 */
package com.calbetor.android_calbetor.ui.schedule.familyschedule;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class FamilyScheduleNavigationFragment_MembersInjector implements MembersInjector<ScheduleNavigationFragment> {
  private final Provider<ScheduleNavigationPresenter> presenterProvider;

  public FamilyScheduleNavigationFragment_MembersInjector(Provider<ScheduleNavigationPresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ScheduleNavigationFragment> create(Provider<ScheduleNavigationPresenter> presenterProvider) {  
      return new FamilyScheduleNavigationFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ScheduleNavigationFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
