/*
 * Fills a fragment's presenter field from the given provider. Each injectMembers call asks the
 * provider anew, and a null fragment is rejected with a NullPointerException.
 */
package com.calbetor.android_calbetor.ui.attendancenotes;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FullAttendanceFragment_MembersInjector implements MembersInjector<FullAttendanceFragment> {
  private final Provider<FullAttendanceView> provider;

  public FullAttendanceFragment_MembersInjector(Provider<FullAttendanceView> provider) {
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public void injectMembers(FullAttendanceFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = provider.get();
  }

  public static MembersInjector<FullAttendanceFragment> create(Provider<FullAttendanceView> provider) {
    return new FullAttendanceFragment_MembersInjector(provider);
  }
}
