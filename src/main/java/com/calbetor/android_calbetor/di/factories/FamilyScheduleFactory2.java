/*
 * Assembles a ScheduleNavigationPresenter by calling PresenterFactory.createFamilySchedule with a
 * Context and five further collaborators, each fetched from its own Provider at the moment of the
 * request. The class holds only the module and the providers, never a built presenter, so whether
 * a presenter is reused depends entirely on what the module and providers return. Instances come
 * from create or the constructor, and get() and provide() are interchangeable.
 */
package com.calbetor.android_calbetor.di.factories;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.calbetor.android_calbetor.domain.event.EventsLoader;
import com.calbetor.android_calbetor.domain.interactor.AppEventSender;
import com.calbetor.android_calbetor.domain.interactor.NotificationsInteractor;
import com.calbetor.android_calbetor.domain.team.StandaloneTeamInteractor;
import com.calbetor.android_calbetor.domain.team.TeamFavoriteInteractor;
import com.calbetor.android_calbetor.ui.schedule.familyschedule.ScheduleNavigationPresenter;

import javax.inject.Provider;

public final class FamilyScheduleFactory2 implements Factory<ScheduleNavigationPresenter> {
  /**
   * Target of the provide() call; held for the factory's lifetime.
   */
  private final PresenterFactory module;

  private final Provider<Context> context;

  private final Provider<AppEventSender> appEventSender;

  private final Provider<EventsLoader> eventsLoader;

  private final Provider<TeamFavoriteInteractor> teamFavoriteInteractor;

  private final Provider<StandaloneTeamInteractor> standaloneTeamInteractor;

  private final Provider<NotificationsInteractor> notificationsInteractor;

  public FamilyScheduleFactory2(
      PresenterFactory module,
      Provider<Context> context,
      Provider<AppEventSender> appEventSender,
      Provider<EventsLoader> eventsLoader,
      Provider<TeamFavoriteInteractor> teamFavoriteInteractor,
      Provider<StandaloneTeamInteractor> standaloneTeamInteractor,
      Provider<NotificationsInteractor> notificationsInteractor) {
    // Each assert is skipped when assertions are disabled, leaving a null Provider to fail with a
    // NullPointerException at the first provide().
    assert module != null;
    this.module = module;
    assert context != null;
    this.context = context;
    assert appEventSender != null;
    this.appEventSender = appEventSender;
    assert eventsLoader != null;
    this.eventsLoader = eventsLoader;
    assert teamFavoriteInteractor != null;
    this.teamFavoriteInteractor = teamFavoriteInteractor;
    assert standaloneTeamInteractor != null;
    this.standaloneTeamInteractor = standaloneTeamInteractor;
    assert notificationsInteractor != null;
    this.notificationsInteractor = notificationsInteractor;
  }

  @Override
  public ScheduleNavigationPresenter get() {
    return provide();
  }

  public ScheduleNavigationPresenter provide() {
    // Six providers are invoked left to right, context through notificationsInteractor; if, say,
    // the third throws, the first two have run and the rest are skipped. A null presenter from the
    // module raises the message below.
    return Preconditions.checkNotNull(
        module.createFamilySchedule(context.get(), appEventSender.get(), eventsLoader.get(), teamFavoriteInteractor.get(), standaloneTeamInteractor.get(), notificationsInteractor.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creator taking the same seven arguments as the constructor, in the same order.
   */
  public static Factory<ScheduleNavigationPresenter> create(
      PresenterFactory module,
      Provider<Context> context,
      Provider<AppEventSender> appEventSender,
      Provider<EventsLoader> eventsLoader,
      Provider<TeamFavoriteInteractor> teamFavoriteInteractor,
      Provider<StandaloneTeamInteractor> standaloneTeamInteractor,
      Provider<NotificationsInteractor> notificationsInteractor) {
    return new FamilyScheduleFactory2(module, context, appEventSender, eventsLoader, teamFavoriteInteractor, standaloneTeamInteractor, notificationsInteractor);
  }
}
