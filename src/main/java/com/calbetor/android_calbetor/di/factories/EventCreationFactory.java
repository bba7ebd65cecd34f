/*
 * Creates an EventCreationPresenter for Dagger from four dependencies: a Context, a
 * MetaEventSaver, a TeamInteractor and an AppEventSender. Each is obtained from its provider
 * inside get() and passed in that order to PresenterFactory.createEventCreation. The providers are
 * stored once at construction and read on every get(), with no result kept between calls. A null
 * presenter from the module causes a NullPointerException.
 */
package com.calbetor.android_calbetor.di.factories;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.calbetor.android_calbetor.domain.event.MetaEventSaver;
import com.calbetor.android_calbetor.domain.interactor.AppEventSender;
import com.calbetor.android_calbetor.domain.team.TeamInteractor;
import com.calbetor.android_calbetor.ui.eventcreation.EventCreationPresenter;

import javax.inject.Provider;

public final class EventCreationFactory implements Factory<EventCreationPresenter> {
  private final PresenterFactory module;

  private final Provider<Context> contextProvider;

  /**
   * Holds the MetaEventSaver provider, whose value is passed second to createEventCreation.
   */
  private final Provider<MetaEventSaver> eventCreationInteractorProvider;

  private final Provider<TeamInteractor> teamInteractorProvider;

  private final Provider<AppEventSender> appEventSenderProvider;

  public EventCreationFactory(
      PresenterFactory module,
      Provider<Context> contextProvider,
      Provider<MetaEventSaver> eventCreationInteractorProvider,
      Provider<TeamInteractor> teamInteractorProvider,
      Provider<AppEventSender> appEventSenderProvider) {
    // Checked only when Java assertions are enabled; nothing else in this class guards against
    // null arguments.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert eventCreationInteractorProvider != null;
    this.eventCreationInteractorProvider = eventCreationInteractorProvider;
    assert teamInteractorProvider != null;
    this.teamInteractorProvider = teamInteractorProvider;
    assert appEventSenderProvider != null;
    this.appEventSenderProvider = appEventSenderProvider;
  }

  @Override
  public EventCreationPresenter get() {
    // Each get() call fetches all four dependencies again before invoking the module, so provider
    // scoping decides whether they are shared between presenters.
    return Preconditions.checkNotNull(
        module.createEventCreation(
            contextProvider.get(),
            eventCreationInteractorProvider.get(),
            teamInteractorProvider.get(),
            appEventSenderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EventCreationPresenter> create(
      PresenterFactory module,
      Provider<Context> contextProvider,
      Provider<MetaEventSaver> eventCreationInteractorProvider,
      Provider<TeamInteractor> teamInteractorProvider,
      Provider<AppEventSender> appEventSenderProvider) {
    return new EventCreationFactory(
        module,
        contextProvider,
        eventCreationInteractorProvider,
        teamInteractorProvider,
        appEventSenderProvider);
  }
}
