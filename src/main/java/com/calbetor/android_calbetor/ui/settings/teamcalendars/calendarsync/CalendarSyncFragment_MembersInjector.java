/*
 * Dagger members injector that assigns the fragment's presenter field from its provider on each
 * injectMembers call.
 */
package com.calbetor.android_calbetor.ui.settings.teamcalendars.calendarsync;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class CalendarSyncFragment_MembersInjector
    implements MembersInjector<CalendarSyncFragment> {
  private final Provider<CalendarSyncPresenter> presenterProvider;

  public CalendarSyncFragment_MembersInjector(
      Provider<CalendarSyncPresenter> presenterProvider) {
    // This check runs only when the JVM has assertions enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CalendarSyncFragment> create(
      Provider<CalendarSyncPresenter> presenterProvider) {
    return new CalendarSyncFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CalendarSyncFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The binding's scope decides whether this returns a shared presenter or a new one.
    instance.presenter = presenterProvider.get();
  }
}
