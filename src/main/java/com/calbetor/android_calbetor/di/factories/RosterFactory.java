/*
 * Produces an EditTeamRosterPresenter by passing a Context, a TeamInteractor, a PlayerLookup and a
 * TeamRoleInteractor, each fetched from its provider, to PresenterFactory.createRoster. The
 * constructor, or the static create method that calls it, stores the module and providers. get()
 * forwards to provideRoster every time, so each request re-queries all four providers and nothing
 * is cached in the factory.
 */
package com.calbetor.android_calbetor.di.factories;

import android.content.Context;

import com.calbetor.android_calbetor.domain.interactor.player.PlayerLookup;
import com.calbetor.android_calbetor.domain.team.TeamInteractor;
import com.calbetor.android_calbetor.domain.team.TeamRoleInteractor;
import com.calbetor.android_calbetor.ui.manageroster.EditTeamRosterPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RosterFactory implements Factory<EditTeamRosterPresenter> {
  private final PresenterFactory module;

  private final Provider<Context> contextProvider;

  private final Provider<TeamInteractor> teamInteractorProvider;

  private final Provider<PlayerLookup> playerLookupProvider;

  private final Provider<TeamRoleInteractor> teamRoleInteractorProvider;

  public RosterFactory(
      PresenterFactory module,
      Provider<Context> contextProvider,
      Provider<TeamInteractor> teamInteractorProvider,
      Provider<PlayerLookup> playerLookupProvider,
      Provider<TeamRoleInteractor> teamRoleInteractorProvider) {
    // Assertions check these arguments only when enabled; with them off, a null shows up later as
    // a NullPointerException in provideRoster.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert teamInteractorProvider != null;
    this.teamInteractorProvider = teamInteractorProvider;
    assert playerLookupProvider != null;
    this.playerLookupProvider = playerLookupProvider;
    assert teamRoleInteractorProvider != null;
    this.teamRoleInteractorProvider = teamRoleInteractorProvider;
  }

  @Override
  public EditTeamRosterPresenter get() {
    return provideRoster();
  }

  public EditTeamRosterPresenter provideRoster() {
    // The four providers are called in parameter order before createRoster; a null from the module
    // makes checkNotNull throw NullPointerException, so callers never get null.
    return Preconditions.checkNotNull(
        module.createRoster(
            contextProvider.get(), teamInteractorProvider.get(), playerLookupProvider.get(), teamRoleInteractorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EditTeamRosterPresenter> create(
      PresenterFactory module,
      Provider<Context> contextProvider,
      Provider<TeamInteractor> teamInteractorProvider,
      Provider<PlayerLookup> playerLookupProvider,
      Provider<TeamRoleInteractor> teamRoleInteractorProvider) {
    return new RosterFactory(
        module, contextProvider, teamInteractorProvider, playerLookupProvider, teamRoleInteractorProvider);
  }
}
