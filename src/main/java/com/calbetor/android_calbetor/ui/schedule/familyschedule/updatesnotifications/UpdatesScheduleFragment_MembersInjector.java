/*
 * Dagger members injector for UpdatesScheduleFragment. It keeps an UpdatesSchedulePresenter
 * provider, and on each injectMembers call it assigns a presenter newly requested from that
 * provider to the fragment's presenter field. A null fragment throws NullPointerException, and
 * create is the static factory.
 */
package com.calbetor.android_calbetor.ui.schedule.familyschedule.updatesnotifications;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class UpdatesScheduleFragment_MembersInjector implements MembersInjector<UpdatesScheduleFragment> {
  private final Provider<UpdatesSchedulePresenter> presenterProvider;

  public UpdatesScheduleFragment_MembersInjector(Provider<UpdatesSchedulePresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UpdatesScheduleFragment> create(Provider<UpdatesSchedulePresenter> presenterProvider) {  
      return new UpdatesScheduleFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UpdatesScheduleFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
