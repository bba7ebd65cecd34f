package com.calbetor.android_calbetor.di.factories;

import android.content.Context;

import com.calbetor.android_calbetor.domain.event.TaskUpdater;
import com.calbetor.android_calbetor.domain.team.SmartTeamInteractor;
import com.calbetor.android_calbetor.domain.interactor.AppEventSender;
import com.calbetor.android_calbetor.ui.eventdetail.snacks.EditSnacksPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides an EditSnacksPresenter. Every get() calls the module again and nothing is cached.
 */
public final class EventSnacksFactory implements Factory<EditSnacksPresenter> {
  private final PresenterFactory module;

  private final Provider<Context> contextProvider;

  /**
   * snacksProvider supplies AppEventSender, eventProvider supplies SmartTeamInteractor and
   * priceProvider supplies TaskUpdater. The types decide the argument each fills.
   */
  private final Provider<AppEventSender> snacksProvider;

  private final Provider<SmartTeamInteractor> eventProvider;

  private final Provider<TaskUpdater> priceProvider;

  public EventSnacksFactory(
      PresenterFactory module,
      Provider<Context> contextProvider,
      Provider<AppEventSender> snacksProvider,
      Provider<SmartTeamInteractor> eventProvider,
      Provider<TaskUpdater> priceProvider) {
    // Enforced only when assertions are enabled. Otherwise null providers fail at get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert snacksProvider != null;
    this.snacksProvider = snacksProvider;
    assert eventProvider != null;
    this.eventProvider = eventProvider;
    assert priceProvider != null;
    this.priceProvider = priceProvider;
  }

  @Override
  public EditSnacksPresenter get() {
    return provideEventSnacks();
  }

  public EditSnacksPresenter provideEventSnacks() {
    // The order must match the module method: Context, AppEventSender, SmartTeamInteractor,
    // TaskUpdater. A null result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.createEventSnacks(
            contextProvider.get(),
            snacksProvider.get(),
            eventProvider.get(),
            priceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EditSnacksPresenter> create(
      PresenterFactory module,
      Provider<Context> contextProvider,
      Provider<AppEventSender> snacksProvider,
      Provider<SmartTeamInteractor> eventProvider,
      Provider<TaskUpdater> priceProvider) {
    return new EventSnacksFactory(
        module,
        contextProvider,
        snacksProvider,
        eventProvider,
        priceProvider);
  }
}
