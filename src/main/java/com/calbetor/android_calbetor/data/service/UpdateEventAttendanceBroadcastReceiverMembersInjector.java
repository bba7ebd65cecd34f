/*
 * Gives an UpdateEventAttendanceBroadcastReceiver its AttendanceUseCase through the
 * attendanceManager field. The single provider is stored at construction and checked for null only
 * when assertions are enabled. It is resolved with get on each injectMembers call, which first
 * rejects a null receiver with NullPointerException.
 */
package com.calbetor.android_calbetor.data.service;

import com.calbetor.android_calbetor.domain.interactor.AttendanceUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateEventAttendanceBroadcastReceiverMembersInjector implements MembersInjector<UpdateEventAttendanceBroadcastReceiver> {
  private final Provider<AttendanceUseCase> attendanceUseCaseProvider;

  public UpdateEventAttendanceBroadcastReceiverMembersInjector(Provider<AttendanceUseCase> attendanceUseCaseProvider) {  
    assert attendanceUseCaseProvider != null;
    this.attendanceUseCaseProvider = attendanceUseCaseProvider;
  }

  public static MembersInjector<UpdateEventAttendanceBroadcastReceiver> create(Provider<AttendanceUseCase> attendanceUseCaseProvider) {
    return new UpdateEventAttendanceBroadcastReceiverMembersInjector(attendanceUseCaseProvider);
  }

  @Override
  public void injectMembers(UpdateEventAttendanceBroadcastReceiver instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    instance.attendanceManager = attendanceUseCaseProvider.get();
  }
}
