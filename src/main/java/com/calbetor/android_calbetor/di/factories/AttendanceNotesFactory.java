/*
 * Hands out the attendance-notes presenter by calling the PresenterFactory module's
 * createAttendanceNotesList with a Context, an AttendanceUseCase and a PlayerLookup. The factory
 * keeps the providers rather than their values, so every get() call reads each provider again and
 * returns whatever the module builds from those current values. The static create method only
 * forwards to the constructor, and callers may use either one.
 */
package com.calbetor.android_calbetor.di.factories;

import android.content.Context;

import javax.inject.Provider;

import com.calbetor.android_calbetor.domain.interactor.player.PlayerLookup;
import com.calbetor.android_calbetor.domain.interactor.AttendanceUseCase;
import com.calbetor.android_calbetor.ui.attendancenotes.AttendanceNotesPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AttendanceNotesFactory implements Factory<AttendanceNotesPresenter> {
  private final PresenterFactory module;

  private final Provider<Context> contextProvider;

  private final Provider<AttendanceUseCase> attendanceUseCaseProvider;

  private final Provider<PlayerLookup> playerLookupProvider;

  public AttendanceNotesFactory(
      PresenterFactory module,
      Provider<Context> contextProvider,
      Provider<AttendanceUseCase> attendanceUseCaseProvider,
      Provider<PlayerLookup> playerLookupProvider) {
    // These asserts reject a null module or provider only when the JVM runs with assertions
    // enabled. Otherwise a null is stored here and shows up later as a NullPointerException inside
    // get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert attendanceUseCaseProvider != null;
    this.attendanceUseCaseProvider = attendanceUseCaseProvider;
    assert playerLookupProvider != null;
    this.playerLookupProvider = playerLookupProvider;
  }

  @Override
  public AttendanceNotesPresenter get() {
    // The providers are read in argument order: context, use case, then lookup. checkNotNull turns
    // a null presenter from the module into a NullPointerException carrying this message, so
    // callers never receive null.
    return Preconditions.checkNotNull(
        module.createAttendanceNotesList(
            contextProvider.get(), attendanceUseCaseProvider.get(), playerLookupProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AttendanceNotesPresenter> create(
      PresenterFactory module,
      Provider<Context> contextProvider,
      Provider<AttendanceUseCase> attendanceUseCaseProvider,
      Provider<PlayerLookup> playerLookupProvider) {
    return new AttendanceNotesFactory(module, contextProvider, attendanceUseCaseProvider, playerLookupProvider);
  }
}
