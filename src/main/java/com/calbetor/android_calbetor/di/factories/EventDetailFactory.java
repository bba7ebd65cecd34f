/*
 * Supplies EventDetailPresenter instances to Dagger by passing a Context, an EventDataFetcher, an
 * EventSettingsUpdater, an AppEventSender, a GetAllTeams and an EventDeleter, each read from its
 * provider, to PresenterFactory.createEventDetail. Construction, whether direct or through create,
 * only stores the module and providers. Every later get() reads all six providers again in
 * declaration order and calls the module once. A null module result is converted into a
 * NullPointerException.
 */
package com.calbetor.android_calbetor.di.factories;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.calbetor.android_calbetor.domain.event.EventDeleter;
import com.calbetor.android_calbetor.domain.event.EventDataFetcher;
import com.calbetor.android_calbetor.domain.event.EventSettingsUpdater;
import com.calbetor.android_calbetor.domain.interactor.AppEventSender;
import com.calbetor.android_calbetor.domain.team.GetAllTeams;
import com.calbetor.android_calbetor.ui.eventdetail.EventDetailPresenter;

import javax.inject.Provider;

public final class EventDetailFactory implements Factory<EventDetailPresenter> {
  /**
   * The module whose createEventDetail builds the presenter; it is called once per get().
   */
  private final PresenterFactory module;

  private final Provider<Context> contextProvider;

  /**
   * Each provider's declared type must match the createEventDetail parameter at the same position.
   */
  private final Provider<EventDataFetcher> eventInteractorProvider;

  private final Provider<EventSettingsUpdater> eventSettingsUpdaterProvider;

  private final Provider<AppEventSender> appEventSenderProvider;

  private final Provider<GetAllTeams> getAllTeamsProvider;

  private final Provider<EventDeleter> eventDeleterProvider;

  public EventDetailFactory(
      PresenterFactory module,
      Provider<Context> contextProvider,
      Provider<EventDataFetcher> eventInteractorProvider,
      Provider<EventSettingsUpdater> eventSettingsUpdaterProvider,
      Provider<AppEventSender> appEventSenderProvider,
      Provider<GetAllTeams> getAllTeamsProvider,
      Provider<EventDeleter> eventDeleterProvider) {
    // These null checks depend on Java assertions being enabled; without them a null is kept and
    // fails in get() as a NullPointerException.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert eventInteractorProvider != null;
    this.eventInteractorProvider = eventInteractorProvider;
    assert eventSettingsUpdaterProvider != null;
    this.eventSettingsUpdaterProvider = eventSettingsUpdaterProvider;
    assert appEventSenderProvider != null;
    this.appEventSenderProvider = appEventSenderProvider;
    assert getAllTeamsProvider != null;
    this.getAllTeamsProvider = getAllTeamsProvider;
    assert eventDeleterProvider != null;
    this.eventDeleterProvider = eventDeleterProvider;
  }

  @Override
  public EventDetailPresenter get() {
    // Arguments are evaluated left to right, so contextProvider is read first and
    // eventDeleterProvider last. A null from createEventDetail makes checkNotNull throw with the
    // message below.
    return Preconditions.checkNotNull(
        module.createEventDetail(
            contextProvider.get(),
            eventInteractorProvider.get(),
            eventSettingsUpdaterProvider.get(),
            appEventSenderProvider.get(),
            getAllTeamsProvider.get(),
            eventDeleterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that does nothing beyond the constructor and exposes the result as a
   * Factory.
   */
  public static Factory<EventDetailPresenter> create(
      PresenterFactory module,
      Provider<Context> contextProvider,
      Provider<EventDataFetcher> eventInteractorProvider,
      Provider<EventSettingsUpdater> eventSettingsUpdaterProvider,
      Provider<AppEventSender> appEventSenderProvider,
      Provider<GetAllTeams> getAllTeamsProvider,
      Provider<EventDeleter> eventDeleterProvider) {
    return new EventDetailFactory(
        module,
        contextProvider,
        eventInteractorProvider,
        eventSettingsUpdaterProvider,
        appEventSenderProvider,
        getAllTeamsProvider,
        eventDeleterProvider);
  }
}
