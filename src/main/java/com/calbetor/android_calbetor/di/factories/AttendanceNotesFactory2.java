/*
 * Produces a FullAttendanceView for Dagger: get() fetches a Context, PlayerLookup, AppEventSender,
 * SmartTeamInteractor, AttendanceUseCase and EventDataFetcher from their providers in that order
 * and passes them to PresenterFactory.createAttendanceNotes. The module and the six providers are
 * fixed at construction, either directly or through create, and get() repeats the whole lookup on
 * every call. A null from the module is rejected rather than returned.
 */
package com.calbetor.android_calbetor.di.factories;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.calbetor.android_calbetor.domain.event.EventDataFetcher;
import com.calbetor.android_calbetor.domain.interactor.AppEventSender;
import com.calbetor.android_calbetor.domain.interactor.AttendanceUseCase;
import com.calbetor.android_calbetor.domain.interactor.player.PlayerLookup;
import com.calbetor.android_calbetor.domain.team.SmartTeamInteractor;
import com.calbetor.android_calbetor.ui.attendancenotes.FullAttendanceView;

import javax.inject.Provider;

public final class AttendanceNotesFactory2 implements Factory<FullAttendanceView> {
  /**
   * The PresenterFactory whose createAttendanceNotes does the actual construction; this class only
   * gathers its arguments.
   */
  private final PresenterFactory module;

  private final Provider<Context> contextProvider;

  /**
   * Each provider must line up with the createAttendanceNotes parameter at the same position.
   */
  private final Provider<PlayerLookup> playerLookupProvider;

  private final Provider<AppEventSender> appEventSenderProvider;

  private final Provider<SmartTeamInteractor> smartTeamInteractorProvider;

  private final Provider<AttendanceUseCase> attendanceUseCaseProvider;

  /**
   * Supplies the EventDataFetcher, which get() passes as the last argument to
   * createAttendanceNotes.
   */
  private final Provider<EventDataFetcher> eventInteractorProvider;

  public AttendanceNotesFactory2(
      PresenterFactory module,
      Provider<Context> contextProvider,
      Provider<PlayerLookup> playerLookupProvider,
      Provider<AppEventSender> appEventSenderProvider,
      Provider<SmartTeamInteractor> smartTeamInteractorProvider,
      Provider<AttendanceUseCase> attendanceUseCaseProvider,
      Provider<EventDataFetcher> eventInteractorProvider) {
    // With assertions disabled these checks do nothing, so a null provider is only discovered when
    // get() dereferences it.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert playerLookupProvider != null;
    this.playerLookupProvider = playerLookupProvider;
    assert appEventSenderProvider != null;
    this.appEventSenderProvider = appEventSenderProvider;
    assert smartTeamInteractorProvider != null;
    this.smartTeamInteractorProvider = smartTeamInteractorProvider;
    assert attendanceUseCaseProvider != null;
    this.attendanceUseCaseProvider = attendanceUseCaseProvider;
    assert eventInteractorProvider != null;
    this.eventInteractorProvider = eventInteractorProvider;
  }

  @Override
  public FullAttendanceView get() {
    // For example, if createAttendanceNotes returns null, checkNotNull throws NullPointerException
    // with the message below instead of giving Dagger a null view.
    return Preconditions.checkNotNull(
        module.createAttendanceNotes(
            contextProvider.get(),
            playerLookupProvider.get(),
            appEventSenderProvider.get(),
            smartTeamInteractorProvider.get(),
            attendanceUseCaseProvider.get(),
            eventInteractorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as calling the constructor; the declared return type is the Factory interface rather than
   * this class.
   */
  public static Factory<FullAttendanceView> create(
      PresenterFactory module,
      Provider<Context> contextProvider,
      Provider<PlayerLookup> playerLookupProvider,
      Provider<AppEventSender> appEventSenderProvider,
      Provider<SmartTeamInteractor> smartTeamInteractorProvider,
      Provider<AttendanceUseCase> attendanceUseCaseProvider,
      Provider<EventDataFetcher> eventInteractorProvider) {
    return new AttendanceNotesFactory2(
        module,
        contextProvider,
        playerLookupProvider,
        appEventSenderProvider,
        smartTeamInteractorProvider,
        attendanceUseCaseProvider,
        eventInteractorProvider);
  }
}
