/*
 * Fills an AttendanceAddNoteActivity from two providers. The session validator goes to the
 * authenticated-activity injector, and the presenter field is set directly. The providers are
 * stored rather than resolved, so each injectMembers call asks them for values again.
 */
package com.calbetor.android_calbetor.ui.attendancenotes;

import javax.inject.Provider;

import dagger.MembersInjector;

import com.calbetor.android_calbetor.domain.interactor.SessionValidator;
import com.calbetor.android_calbetor.ui.base.activity.AuthenticatedActivityInjector;

public final class AttendanceAddNoteActivityInjector implements MembersInjector<AttendanceAddNoteActivity> {
  private final Provider<SessionValidator> eventManagerProvider;
  private final Provider<AttendanceNotesPresenter> presenterProvider;

  public AttendanceAddNoteActivityInjector(Provider<SessionValidator> eventManagerProvider, Provider<AttendanceNotesPresenter> presenterProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails on the first injection.
    assert eventManagerProvider != null;
    this.eventManagerProvider = eventManagerProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AttendanceAddNoteActivity> create(Provider<SessionValidator> eventManagerProvider, Provider<AttendanceNotesPresenter> presenterProvider) {
      return new AttendanceAddNoteActivityInjector(eventManagerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(AttendanceAddNoteActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    AuthenticatedActivityInjector.injectSession(instance, eventManagerProvider);
    instance.presenter = presenterProvider.get();
  }
}
