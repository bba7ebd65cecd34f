/*
 * Builds a TeamSettingsPresenter for injection from a PresenterFactory and eight providers: a
 * Context, two other presenters (CreateTeamInputPresenter and CreateTeamOptionalPresenter) and
 * five team domain objects. The constructor stores them. Each get() pulls one value from every
 * provider in declaration order, passes them to PresenterFactory.createTeamSettings, and rejects a
 * null result. Because two of the inputs are presenters obtained through providers, building this
 * presenter also triggers building those, through whatever backs their providers.
 */
package com.calbetor.android_calbetor.di.factories;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.calbetor.android_calbetor.domain.team.TeamInteractor;
import com.calbetor.android_calbetor.domain.team.TeamLeaver;
import com.calbetor.android_calbetor.domain.team.TeamListInteractor;
import com.calbetor.android_calbetor.domain.team.TeamRoleInteractor;
import com.calbetor.android_calbetor.domain.team.TeamSettingsUpdater;
import com.calbetor.android_calbetor.ui.createteam.CreateTeamInputPresenter;
import com.calbetor.android_calbetor.ui.createteam.optionalfields.CreateTeamOptionalPresenter;
import com.calbetor.android_calbetor.ui.teamsettings.TeamSettingsPresenter;

public final class TeamSettingsPresenterFactory implements Factory<TeamSettingsPresenter> {
  private final PresenterFactory module;

  private final Provider<Context> contextProvider;

  /**
   * The settings presenter depends on these presenters, from ui.createteam and its optionalfields
   * subpackage, and receives them already built.
   */
  private final Provider<CreateTeamInputPresenter> createTeamInputPresenterProvider;

  private final Provider<CreateTeamOptionalPresenter> createTeamOptionalPresenterProvider;

  private final Provider<TeamSettingsUpdater> teamSettingsUpdaterProvider;

  private final Provider<TeamLeaver> teamLeaverProvider;

  private final Provider<TeamRoleInteractor> teamRoleInteractorProvider;

  private final Provider<TeamInteractor> teamInteractorProvider;

  /**
   * TeamListInteractor comes last here, while FavoriteTeamsPresenterFactory passes it before
   * TeamInteractor. Each factory follows the parameter order of its own module method.
   */
  private final Provider<TeamListInteractor> teamListInteractorProvider;

  /**
   * Nine parameters, in the same order as create() and as the arguments forwarded in get(). Each
   * provider has a distinct element type, so misordered arguments fail to compile.
   */
  public TeamSettingsPresenterFactory(
      PresenterFactory module,
      Provider<Context> contextProvider,
      Provider<CreateTeamInputPresenter> createTeamInputPresenterProvider,
      Provider<CreateTeamOptionalPresenter> createTeamOptionalPresenterProvider,
      Provider<TeamSettingsUpdater> teamSettingsUpdaterProvider,
      Provider<TeamLeaver> teamLeaverProvider,
      Provider<TeamRoleInteractor> teamRoleInteractorProvider,
      Provider<TeamInteractor> teamInteractorProvider,
      Provider<TeamListInteractor> teamListInteractorProvider) {
    // The null checks are assert statements, so they run only with assertions enabled. Otherwise a
    // null provider is first noticed when get() calls it.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert createTeamInputPresenterProvider != null;
    this.createTeamInputPresenterProvider = createTeamInputPresenterProvider;
    assert createTeamOptionalPresenterProvider != null;
    this.createTeamOptionalPresenterProvider = createTeamOptionalPresenterProvider;
    assert teamSettingsUpdaterProvider != null;
    this.teamSettingsUpdaterProvider = teamSettingsUpdaterProvider;
    assert teamLeaverProvider != null;
    this.teamLeaverProvider = teamLeaverProvider;
    assert teamRoleInteractorProvider != null;
    this.teamRoleInteractorProvider = teamRoleInteractorProvider;
    assert teamInteractorProvider != null;
    this.teamInteractorProvider = teamInteractorProvider;
    assert teamListInteractorProvider != null;
    this.teamListInteractorProvider = teamListInteractorProvider;
  }

  @Override
  public TeamSettingsPresenter get() {
    // Arguments are evaluated left to right: if createTeamOptionalPresenterProvider.get() throws,
    // only the Context and the input presenter have been obtained, and createTeamSettings is not
    // called.
    return Preconditions.checkNotNull(
        module.createTeamSettings(
            contextProvider.get(),
            createTeamInputPresenterProvider.get(),
            createTeamOptionalPresenterProvider.get(),
            teamSettingsUpdaterProvider.get(),
            teamLeaverProvider.get(),
            teamRoleInteractorProvider.get(),
            teamInteractorProvider.get(),
            teamListInteractorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static factory mirroring the constructor; it returns Factory<TeamSettingsPresenter>.
   */
  public static Factory<TeamSettingsPresenter> create(
      PresenterFactory module,
      Provider<Context> contextProvider,
      Provider<CreateTeamInputPresenter> createTeamInputPresenterProvider,
      Provider<CreateTeamOptionalPresenter> createTeamOptionalPresenterProvider,
      Provider<TeamSettingsUpdater> teamSettingsUpdaterProvider,
      Provider<TeamLeaver> teamLeaverProvider,
      Provider<TeamRoleInteractor> teamRoleInteractorProvider,
      Provider<TeamInteractor> teamInteractorProvider,
      Provider<TeamListInteractor> teamListInteractorProvider) {
    return new TeamSettingsPresenterFactory(
        module,
        contextProvider,
        createTeamInputPresenterProvider,
        createTeamOptionalPresenterProvider,
        teamSettingsUpdaterProvider,
        teamLeaverProvider,
        teamRoleInteractorProvider,
        teamInteractorProvider,
        teamListInteractorProvider);
  }
}
