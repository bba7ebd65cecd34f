/*
 * Supplies TeamSchedulePresenter by resolving a Context, an AppEventSender, an EventsInteractor,
 * an AttendanceUseCase, an EventSettingsUpdater and a TeamFavoriteInteractor and passing them to
 * PresenterFactory.createTeamSchedule. The constructor or create() stores the module and the six
 * providers. get() calls provide(), which resolves every provider on each call and asks the module
 * again, with no caching in this class.
 */
package com.calbetor.android_calbetor.di.factories;

import android.content.Context;

import com.calbetor.android_calbetor.domain.event.EventSettingsUpdater;
import com.calbetor.android_calbetor.domain.interactor.AppEventSender;
import com.calbetor.android_calbetor.domain.interactor.AttendanceUseCase;
import com.calbetor.android_calbetor.domain.team.EventsInteractor;
import com.calbetor.android_calbetor.domain.team.TeamFavoriteInteractor;
import com.calbetor.android_calbetor.ui.schedule.teamschedule.TeamSchedulePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TeamScheduleFactory
  implements Factory<TeamSchedulePresenter>
{
  private final PresenterFactory module;
  private final Provider<Context> context;
  private final Provider<AppEventSender> appEventSender;
  private final Provider<EventsInteractor> eventsInteractor;
  
  @Override
  public TeamSchedulePresenter get()
  {
    return provide();
  }
  
  private final Provider<AttendanceUseCase> attendanceUseCase;
  /**
   * Provider of EventSettingsUpdater, held under the name eventUseCase. It is passed as the fifth
   * argument of createTeamSchedule.
   */
  private final Provider<EventSettingsUpdater> eventUseCase;
  private final Provider<TeamFavoriteInteractor> teamFavoriteInteractor;
  
  /**
   * Dependencies stay as Providers until provide() runs, so building the factory resolves none of
   * them.
   */
  public TeamScheduleFactory(PresenterFactory module, Provider<Context> context, Provider<AppEventSender> appEventSender, Provider<EventsInteractor> eventsInteractor, Provider<AttendanceUseCase> attendanceUseCase, Provider<EventSettingsUpdater> eventUseCase, Provider<TeamFavoriteInteractor> teamFavoriteInteractor)
  {
    // Effective only with assertions enabled. A null that passes here fails with
    // NullPointerException on the first provide().
    assert (module != null);
    this.module = module;
    assert (context != null);
    this.context = context;
    assert (appEventSender != null);
    this.appEventSender = appEventSender;
    assert (eventsInteractor != null);
    this.eventsInteractor = eventsInteractor;
    assert (attendanceUseCase != null);
    this.attendanceUseCase = attendanceUseCase;
    assert (eventUseCase != null);
    this.eventUseCase = eventUseCase;
    assert (teamFavoriteInteractor != null);
    this.teamFavoriteInteractor = teamFavoriteInteractor;
  }
  
  public TeamSchedulePresenter provide()
  {
    // Provider.get() calls run in written order from context to teamFavoriteInteractor before
    // createTeamSchedule is entered. A null presenter is rejected with NullPointerException
    // carrying this message.
    return Preconditions.checkNotNull(module.createTeamSchedule(context.get(), appEventSender.get(), eventsInteractor.get(), attendanceUseCase.get(), eventUseCase.get(), teamFavoriteInteractor.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  /**
   * Static entry point that forwards its seven arguments unchanged to the constructor.
   */
  public static Factory<TeamSchedulePresenter> create(PresenterFactory module, Provider<Context> context, Provider<AppEventSender> appEventSender, Provider<EventsInteractor> eventsInteractor, Provider<AttendanceUseCase> attendanceUseCase, Provider<EventSettingsUpdater> eventUseCase, Provider<TeamFavoriteInteractor> teamFavoriteInteractor)
  {
    return new TeamScheduleFactory(module, context, appEventSender, eventsInteractor, attendanceUseCase, eventUseCase, teamFavoriteInteractor);
  }
}
