/*
 * Builds an EventInfoPresenter for Dagger from eight dependencies drawn from providers: a Context,
 * an AppEventSender, an EventDataFetcher, a TaskStatusUpdater, a PlayerLookup, an
 * AttendanceUseCase, a SmartTeamInteractor and a VenueLocationInteractor. get() reads each
 * provider in that order and passes the values straight to PresenterFactory.createEventInfo, then
 * refuses a null result with a NullPointerException. The module and providers are set once, by the
 * constructor or the static create, and nothing is cached between get() calls.
 */
package com.calbetor.android_calbetor.di.factories;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.calbetor.android_calbetor.domain.event.EventDataFetcher;
import com.calbetor.android_calbetor.domain.event.TaskStatusUpdater;
import com.calbetor.android_calbetor.domain.geocoding.VenueLocationInteractor;
import com.calbetor.android_calbetor.domain.interactor.AppEventSender;
import com.calbetor.android_calbetor.domain.interactor.AttendanceUseCase;
import com.calbetor.android_calbetor.domain.interactor.player.PlayerLookup;
import com.calbetor.android_calbetor.domain.team.SmartTeamInteractor;
import com.calbetor.android_calbetor.ui.eventdetail.info.EventInfoPresenter;

import javax.inject.Provider;

/**
 * Final class with final fields, so an instance is immutable once built and may serve any number
 * of get() calls.
 */
public final class EventInfoFactory implements Factory<EventInfoPresenter> {
  private final PresenterFactory module;

  private final Provider<Context> contextProvider;

  private final Provider<AppEventSender> appEventSenderProvider;

  /**
   * Supplies the EventDataFetcher, the third argument of createEventInfo.
   */
  private final Provider<EventDataFetcher> eventInteractorProvider;

  private final Provider<TaskStatusUpdater> taskStatusUpdaterProvider;

  /**
   * PlayerLookup, AttendanceUseCase and SmartTeamInteractor are also used by
   * AttendanceNotesFactory2, but in a different parameter order there.
   */
  private final Provider<PlayerLookup> playerLookupProvider;

  private final Provider<AttendanceUseCase> attendanceUseCaseProvider;

  private final Provider<SmartTeamInteractor> smartTeamInteractorProvider;

  /**
   * Supplies the VenueLocationInteractor, which is the last parameter in the constructor, in
   * create and in the createEventInfo call.
   */
  private final Provider<VenueLocationInteractor> venueLocationInteractorProvider;

  public EventInfoFactory(
      PresenterFactory module,
      Provider<Context> contextProvider,
      Provider<AppEventSender> appEventSenderProvider,
      Provider<EventDataFetcher> eventInteractorProvider,
      Provider<TaskStatusUpdater> taskStatusUpdaterProvider,
      Provider<PlayerLookup> playerLookupProvider,
      Provider<AttendanceUseCase> attendanceUseCaseProvider,
      Provider<SmartTeamInteractor> smartTeamInteractorProvider,
      Provider<VenueLocationInteractor> venueLocationInteractorProvider) {
    // These asserts are skipped unless assertions are enabled; in that case a null argument is
    // stored and first fails when get() calls through it.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert appEventSenderProvider != null;
    this.appEventSenderProvider = appEventSenderProvider;
    assert eventInteractorProvider != null;
    this.eventInteractorProvider = eventInteractorProvider;
    assert taskStatusUpdaterProvider != null;
    this.taskStatusUpdaterProvider = taskStatusUpdaterProvider;
    assert playerLookupProvider != null;
    this.playerLookupProvider = playerLookupProvider;
    assert attendanceUseCaseProvider != null;
    this.attendanceUseCaseProvider = attendanceUseCaseProvider;
    assert smartTeamInteractorProvider != null;
    this.smartTeamInteractorProvider = smartTeamInteractorProvider;
    assert venueLocationInteractorProvider != null;
    this.venueLocationInteractorProvider = venueLocationInteractorProvider;
  }

  @Override
  public EventInfoPresenter get() {
    // Eight provider lookups happen on every call before createEventInfo runs. If any provider
    // throws, the module is never reached and the exception propagates to the caller.
    return Preconditions.checkNotNull(
        module.createEventInfo(
            contextProvider.get(),
            appEventSenderProvider.get(),
            eventInteractorProvider.get(),
            taskStatusUpdaterProvider.get(),
            playerLookupProvider.get(),
            attendanceUseCaseProvider.get(),
            smartTeamInteractorProvider.get(),
            venueLocationInteractorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Thin static wrapper over the constructor that returns the Factory interface type.
   */
  public static Factory<EventInfoPresenter> create(
      PresenterFactory module,
      Provider<Context> contextProvider,
      Provider<AppEventSender> appEventSenderProvider,
      Provider<EventDataFetcher> eventInteractorProvider,
      Provider<TaskStatusUpdater> taskStatusUpdaterProvider,
      Provider<PlayerLookup> playerLookupProvider,
      Provider<AttendanceUseCase> attendanceUseCaseProvider,
      Provider<SmartTeamInteractor> smartTeamInteractorProvider,
      Provider<VenueLocationInteractor> venueLocationInteractorProvider) {
    return new EventInfoFactory(
        module,
        contextProvider,
        appEventSenderProvider,
        eventInteractorProvider,
        taskStatusUpdaterProvider,
        playerLookupProvider,
        attendanceUseCaseProvider,
        smartTeamInteractorProvider,
        venueLocationInteractorProvider);
  }
}
