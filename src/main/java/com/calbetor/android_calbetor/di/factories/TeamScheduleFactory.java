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

/**
 * Builds a TeamSchedulePresenter through createTeamSchedule. It takes a Context, an
 * AppEventSender, an EventsInteractor, an AttendanceUseCase, an EventSettingsUpdater and a
 * TeamFavoriteInteractor.
 */
public final class TeamScheduleFactory
  implements Factory<TeamSchedulePresenter>
{
  private final PresenterFactory module;
  private final Provider<Context> context;
  private final Provider<AppEventSender> sessionUseCase;
  private final Provider<EventsInteractor> scheduleUseCase;
  
  @Override
  public TeamSchedulePresenter get()
  {
    return provide();
  }
  
  private final Provider<AttendanceUseCase> scheduleFilterUseCase;
  private final Provider<EventSettingsUpdater> eventUseCase;
  private final Provider<TeamFavoriteInteractor> rosterUseCase;
  
  /**
   * Arguments are kept in the order createTeamSchedule expects. The asserts check for null only
   * when assertions are enabled. Otherwise the failure appears on the first provide().
   */
  public TeamScheduleFactory(PresenterFactory paramPresenterFactory, Provider<Context> paramProvider, Provider<AppEventSender> paramProvider1, Provider<EventsInteractor> paramProvider2, Provider<AttendanceUseCase> paramProvider3, Provider<EventSettingsUpdater> paramProvider4, Provider<TeamFavoriteInteractor> paramProvider5)
  {
    assert (paramPresenterFactory != null);
    module = paramPresenterFactory;
    assert (paramProvider != null);
    context = paramProvider;
    assert (paramProvider1 != null);
    sessionUseCase = paramProvider1;
    assert (paramProvider2 != null);
    scheduleUseCase = paramProvider2;
    assert (paramProvider3 != null);
    scheduleFilterUseCase = paramProvider3;
    assert (paramProvider4 != null);
    eventUseCase = paramProvider4;
    assert (paramProvider5 != null);
    rosterUseCase = paramProvider5;
  }
  
  /**
   * Every call resolves all six providers afresh, in argument order. A null presenter from the
   * module throws NullPointerException instead of being returned.
   */
  public TeamSchedulePresenter provide()
  {
    return Preconditions.checkNotNull(module.createTeamSchedule(context.get(), sessionUseCase.get(), scheduleUseCase.get(), scheduleFilterUseCase.get(), eventUseCase.get(), rosterUseCase.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  public static Factory<TeamSchedulePresenter> create(PresenterFactory paramPresenterFactory, Provider<Context> paramProvider, Provider<AppEventSender> paramProvider1, Provider<EventsInteractor> paramProvider2, Provider<AttendanceUseCase> paramProvider3, Provider<EventSettingsUpdater> paramProvider4, Provider<TeamFavoriteInteractor> paramProvider5)
  {
    return new TeamScheduleFactory(paramPresenterFactory, paramProvider, paramProvider1, paramProvider2, paramProvider3, paramProvider4, paramProvider5);
  }
}
