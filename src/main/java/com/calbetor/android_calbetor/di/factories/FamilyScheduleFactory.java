/*
 * Provides FamilySchedulePresenter objects to Dagger: get() reads a Context, an EventsLoader, an
 * AttendanceUseCase and an EventSettingsUpdater from their providers and passes them in that order
 * to PresenterFactory.createFamilyScheduleList. The module and providers are fixed when the
 * factory is built and are read afresh on every get(). A null presenter from the module is
 * rejected with a NullPointerException.
 */
package com.calbetor.android_calbetor.di.factories;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.calbetor.android_calbetor.domain.event.EventSettingsUpdater;
import com.calbetor.android_calbetor.domain.event.EventsLoader;
import com.calbetor.android_calbetor.domain.interactor.AttendanceUseCase;
import com.calbetor.android_calbetor.ui.schedule.familyschedule.FamilySchedulePresenter;

import javax.inject.Provider;

public final class FamilyScheduleFactory implements Factory<FamilySchedulePresenter> {
  /**
   * The module that actually constructs the presenter; this class only collects its arguments.
   */
  private final PresenterFactory module;

  private final Provider<Context> contextProvider;

  /**
   * Match these providers to createFamilyScheduleList by declared type and position.
   */
  private final Provider<EventsLoader> familyScheduleInteractorProvider;

  private final Provider<AttendanceUseCase> attendanceUseCaseProvider;

  private final Provider<EventSettingsUpdater> eventSettingsUpdaterProvider;

  public FamilyScheduleFactory(
      PresenterFactory module,
      Provider<Context> contextProvider,
      Provider<EventsLoader> familyScheduleInteractorProvider,
      Provider<AttendanceUseCase> attendanceUseCaseProvider,
      Provider<EventSettingsUpdater> eventSettingsUpdaterProvider) {
    // These asserts guard the fields only when assertions are enabled at runtime; otherwise nulls
    // pass through and fail later inside get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert familyScheduleInteractorProvider != null;
    this.familyScheduleInteractorProvider = familyScheduleInteractorProvider;
    assert attendanceUseCaseProvider != null;
    this.attendanceUseCaseProvider = attendanceUseCaseProvider;
    assert eventSettingsUpdaterProvider != null;
    this.eventSettingsUpdaterProvider = eventSettingsUpdaterProvider;
  }

  @Override
  public FamilySchedulePresenter get() {
    // If createFamilyScheduleList returns null, checkNotNull throws NullPointerException carrying
    // the message below, so callers never receive a null presenter.
    return Preconditions.checkNotNull(
        module.createFamilyScheduleList(
            contextProvider.get(),
            familyScheduleInteractorProvider.get(),
            attendanceUseCaseProvider.get(),
            eventSettingsUpdaterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor, exposed as a static method returning Factory.
   */
  public static Factory<FamilySchedulePresenter> create(
      PresenterFactory module,
      Provider<Context> contextProvider,
      Provider<EventsLoader> familyScheduleInteractorProvider,
      Provider<AttendanceUseCase> attendanceUseCaseProvider,
      Provider<EventSettingsUpdater> eventSettingsUpdaterProvider) {
    return new FamilyScheduleFactory(
        module,
        contextProvider,
        familyScheduleInteractorProvider,
        attendanceUseCaseProvider,
        eventSettingsUpdaterProvider);
  }
}
