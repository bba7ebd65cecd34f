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
 * Dagger factory for EventInfoPresenter. This is the widest of the event factories here: a Context
 * plus seven domain objects passed to PresenterFactory.createEventInfo.
 */
public final class EventInfoFactory implements Factory<EventInfoPresenter> {
  private final PresenterFactory module;

  private final Provider<Context> contextProvider;

  private final Provider<AppEventSender> userSessionProvider;

  private final Provider<EventDataFetcher> eventInteractorProvider;

  private final Provider<TaskStatusUpdater> eventInfoInteractorProvider;

  /**
   * PlayerLookup, AttendanceUseCase and SmartTeamInteractor are also used by
   * AttendanceNotesFactory2, but in a different parameter order there. Match each factory to its
   * own module method by type, not by field name.
   */
  private final Provider<PlayerLookup> eventRepositoryProvider;

  private final Provider<AttendanceUseCase> settingsStoreProvider;

  private final Provider<SmartTeamInteractor> assetRepositoryProvider;

  private final Provider<VenueLocationInteractor> scheduleRepositoryProvider;

  public EventInfoFactory(
      PresenterFactory module,
      Provider<Context> contextProvider,
      Provider<AppEventSender> userSessionProvider,
      Provider<EventDataFetcher> eventInteractorProvider,
      Provider<TaskStatusUpdater> eventInfoInteractorProvider,
      Provider<PlayerLookup> eventRepositoryProvider,
      Provider<AttendanceUseCase> settingsStoreProvider,
      Provider<SmartTeamInteractor> assetRepositoryProvider,
      Provider<VenueLocationInteractor> scheduleRepositoryProvider) {
    // Asserts run only with assertions enabled. When they are off, a null provider passes here and
    // causes a NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert userSessionProvider != null;
    this.userSessionProvider = userSessionProvider;
    assert eventInteractorProvider != null;
    this.eventInteractorProvider = eventInteractorProvider;
    assert eventInfoInteractorProvider != null;
    this.eventInfoInteractorProvider = eventInfoInteractorProvider;
    assert eventRepositoryProvider != null;
    this.eventRepositoryProvider = eventRepositoryProvider;
    assert settingsStoreProvider != null;
    this.settingsStoreProvider = settingsStoreProvider;
    assert assetRepositoryProvider != null;
    this.assetRepositoryProvider = assetRepositoryProvider;
    assert scheduleRepositoryProvider != null;
    this.scheduleRepositoryProvider = scheduleRepositoryProvider;
  }

  @Override
  public EventInfoPresenter get() {
    // Each call asks all eight providers again, left to right, and calls createEventInfo afresh.
    // Nothing is cached. An exception from any provider skips the rest. A null return throws
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.createEventInfo(
            contextProvider.get(),
            userSessionProvider.get(),
            eventInteractorProvider.get(),
            eventInfoInteractorProvider.get(),
            eventRepositoryProvider.get(),
            settingsStoreProvider.get(),
            assetRepositoryProvider.get(),
            scheduleRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor. Callers depend only on the Factory interface.
   */
  public static Factory<EventInfoPresenter> create(
      PresenterFactory module,
      Provider<Context> contextProvider,
      Provider<AppEventSender> userSessionProvider,
      Provider<EventDataFetcher> eventInteractorProvider,
      Provider<TaskStatusUpdater> eventInfoInteractorProvider,
      Provider<PlayerLookup> eventRepositoryProvider,
      Provider<AttendanceUseCase> settingsStoreProvider,
      Provider<SmartTeamInteractor> assetRepositoryProvider,
      Provider<VenueLocationInteractor> scheduleRepositoryProvider) {
    return new EventInfoFactory(
        module,
        contextProvider,
        userSessionProvider,
        eventInteractorProvider,
        eventInfoInteractorProvider,
        eventRepositoryProvider,
        settingsStoreProvider,
        assetRepositoryProvider,
        scheduleRepositoryProvider);
  }
}
