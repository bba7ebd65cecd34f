/*
 * Produces an EditSnacksPresenter by feeding a Context, an AppEventSender, a SmartTeamInteractor
 * and a TaskUpdater, each pulled from its own provider, into PresenterFactory.createEventSnacks.
 * The module and providers are captured once at construction. Every get() delegates to
 * provideEventSnacks, which re-queries all four providers and rejects a null result. No presenter
 * is cached inside the factory.
 */
package com.calbetor.android_calbetor.di.factories;

import android.content.Context;

import com.calbetor.android_calbetor.domain.event.TaskUpdater;
import com.calbetor.android_calbetor.domain.team.SmartTeamInteractor;
import com.calbetor.android_calbetor.domain.interactor.AppEventSender;
import com.calbetor.android_calbetor.ui.eventdetail.snacks.EditSnacksPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EventSnacksFactory implements Factory<EditSnacksPresenter> {
  private final PresenterFactory module;

  private final Provider<Context> contextProvider;

  private final Provider<AppEventSender> appEventSenderProvider;

  private final Provider<SmartTeamInteractor> smartTeamInteractorProvider;

  private final Provider<TaskUpdater> taskUpdaterProvider;

  public EventSnacksFactory(
      PresenterFactory module,
      Provider<Context> contextProvider,
      Provider<AppEventSender> appEventSenderProvider,
      Provider<SmartTeamInteractor> smartTeamInteractorProvider,
      Provider<TaskUpdater> taskUpdaterProvider) {
    // Null checks here depend on assertions being enabled; without them a null provider would only
    // fail with a NullPointerException during provideEventSnacks.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert appEventSenderProvider != null;
    this.appEventSenderProvider = appEventSenderProvider;
    assert smartTeamInteractorProvider != null;
    this.smartTeamInteractorProvider = smartTeamInteractorProvider;
    assert taskUpdaterProvider != null;
    this.taskUpdaterProvider = taskUpdaterProvider;
  }

  @Override
  public EditSnacksPresenter get() {
    return provideEventSnacks();
  }

  public EditSnacksPresenter provideEventSnacks() {
    // The four providers run in argument order before the module is called; a null presenter makes
    // checkNotNull throw NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.createEventSnacks(
            contextProvider.get(),
            appEventSenderProvider.get(),
            smartTeamInteractorProvider.get(),
            taskUpdaterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EditSnacksPresenter> create(
      PresenterFactory module,
      Provider<Context> contextProvider,
      Provider<AppEventSender> appEventSenderProvider,
      Provider<SmartTeamInteractor> smartTeamInteractorProvider,
      Provider<TaskUpdater> taskUpdaterProvider) {
    // Static entry point that builds the factory with the same arguments in the same order.
    return new EventSnacksFactory(
        module,
        contextProvider,
        appEventSenderProvider,
        smartTeamInteractorProvider,
        taskUpdaterProvider);
  }
}
