package com.calbetor.android_calbetor.di.factories;

import android.content.Context;

import com.calbetor.android_calbetor.domain.interactor.player.PlayerLookup;
import com.calbetor.android_calbetor.domain.team.TeamInteractor;
import com.calbetor.android_calbetor.domain.team.TeamRoleInteractor;
import com.calbetor.android_calbetor.ui.manageroster.EditTeamRosterPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides an EditTeamRosterPresenter, calling the module on each get() with fresh provider
 * values.
 */
public final class RosterFactory implements Factory<EditTeamRosterPresenter> {
  private final PresenterFactory module;

  private final Provider<Context> contextProvider;

  /**
   * rosterProvider supplies TeamInteractor and teamProvider supplies PlayerLookup. The types set
   * their argument slots.
   */
  private final Provider<TeamInteractor> rosterProvider;

  private final Provider<PlayerLookup> teamProvider;

  private final Provider<TeamRoleInteractor> userProvider;

  public RosterFactory(
      PresenterFactory module,
      Provider<Context> contextProvider,
      Provider<TeamInteractor> rosterProvider,
      Provider<PlayerLookup> teamProvider,
      Provider<TeamRoleInteractor> userProvider) {
    // Checked only when assertions are enabled. Otherwise nulls fail at get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert rosterProvider != null;
    this.rosterProvider = rosterProvider;
    assert teamProvider != null;
    this.teamProvider = teamProvider;
    assert userProvider != null;
    this.userProvider = userProvider;
  }

  @Override
  public EditTeamRosterPresenter get() {
    return provideRoster();
  }

  public EditTeamRosterPresenter provideRoster() {
    // The order is Context, TeamInteractor, PlayerLookup, TeamRoleInteractor. A null presenter
    // throws NullPointerException.
    return Preconditions.checkNotNull(
        module.createRoster(
            contextProvider.get(), rosterProvider.get(), teamProvider.get(), userProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EditTeamRosterPresenter> create(
      PresenterFactory module,
      Provider<Context> contextProvider,
      Provider<TeamInteractor> rosterProvider,
      Provider<PlayerLookup> teamProvider,
      Provider<TeamRoleInteractor> userProvider) {
    return new RosterFactory(
        module, contextProvider, rosterProvider, teamProvider, userProvider);
  }
}
