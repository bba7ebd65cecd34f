/*
 * Builds a TeamRosterPresenter through PresenterFactory.createTeamRoster from a context, a
 * TeamInteractor, a RosterAdder, a TeamPermissionCheck and an AppEventSender. The five providers
 * are captured at construction and resolved only when a presenter is requested. get() and
 * provideTeamRoster() perform the identical call, and both throw NullPointerException when the
 * module returns null.
 */
package com.calbetor.android_calbetor.di.factories;

import android.content.Context;

import com.calbetor.android_calbetor.domain.interactor.AppEventSender;
import com.calbetor.android_calbetor.domain.team.RosterAdder;
import com.calbetor.android_calbetor.domain.team.TeamInteractor;
import com.calbetor.android_calbetor.domain.team.TeamPermissionCheck;
import com.calbetor.android_calbetor.ui.manageroster.teamroster.TeamRosterPresenter;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TeamRosterFactory implements Factory<TeamRosterPresenter> {
  private final PresenterFactory module;

  private final Provider<Context> context;

  private final Provider<TeamInteractor> teamProvider;

  private final Provider<RosterAdder> rosterAdderProvider;

  private final Provider<TeamPermissionCheck> teamPermissionCheckProvider;

  /**
   * A sender is obtained only when get() runs.
   */
  private final Provider<AppEventSender> appEventSenderProvider;

  /**
   * All six arguments must be non-null; the asserts check this only when assertions are enabled.
   */
  public TeamRosterFactory(PresenterFactory module, Provider<Context> context,
      Provider<TeamInteractor> teamProvider, Provider<RosterAdder> rosterAdderProvider,
      Provider<TeamPermissionCheck> teamPermissionCheckProvider,
      Provider<AppEventSender> appEventSenderProvider) {
    assert module != null;
    this.module = module;
    assert context != null;
    this.context = context;
    assert teamProvider != null;
    this.teamProvider = teamProvider;
    assert rosterAdderProvider != null;
    this.rosterAdderProvider = rosterAdderProvider;
    assert teamPermissionCheckProvider != null;
    this.teamPermissionCheckProvider = teamPermissionCheckProvider;
    assert appEventSenderProvider != null;
    this.appEventSenderProvider = appEventSenderProvider;
  }

  @Override
  public TeamRosterPresenter get() {
    // Providers are read left to right, ending with the event sender; if
    // teamPermissionCheckProvider.get() throws, the sender is never obtained and no presenter is
    // built.
    return Preconditions.checkNotNull(
        module.createTeamRoster(context.get(), teamProvider.get(), rosterAdderProvider.get(), teamPermissionCheckProvider.get(), appEventSenderProvider.get()
            ),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Forwards the parameters in constructor order; each Provider has a different type argument, so
   * a swap would not compile.
   */
  public static Factory<TeamRosterPresenter> create(PresenterFactory module,
      Provider<Context> context, Provider<TeamInteractor> teamProvider,
      Provider<RosterAdder> rosterAdderProvider,
      Provider<TeamPermissionCheck> teamPermissionCheckProvider,
      Provider<AppEventSender> appEventSenderProvider) {
    return new TeamRosterFactory(module, context, teamProvider, rosterAdderProvider, teamPermissionCheckProvider, appEventSenderProvider);
  }

  /**
   * Fetches from all five providers, the AppEventSender one included, exactly as get() does.
   */
  public TeamRosterPresenter provideTeamRoster() {
    return Preconditions.checkNotNull(
        module.createTeamRoster(context.get(), teamProvider.get(), rosterAdderProvider.get(), teamPermissionCheckProvider.get(), appEventSenderProvider.get()
            ),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
