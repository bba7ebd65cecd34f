/*
 * Assembles a TeamsPresenter for injection by taking a Context, a TeamListInteractor and a
 * TeamInteractor from their providers and passing them to PresenterFactory.createFavoriteTeams.
 * Each get() queries all three providers again and calls the module anew, and a null presenter
 * becomes a NullPointerException.
 */
package com.calbetor.android_calbetor.di.factories;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.calbetor.android_calbetor.domain.team.TeamInteractor;
import com.calbetor.android_calbetor.domain.team.TeamListInteractor;
import com.calbetor.android_calbetor.ui.main.favoriteteams.TeamsPresenter;

public final class FavoriteTeamsPresenterFactory implements Factory<TeamsPresenter> {
  /**
   * Held by reference, not copied; the same PresenterFactory object passed to create is the one
   * whose method get() calls.
   */
  private final PresenterFactory module;

  private final Provider<Context> contextProvider;

  private final Provider<TeamListInteractor> teamListInteractorProvider;

  private final Provider<TeamInteractor> teamInteractorProvider;

  public FavoriteTeamsPresenterFactory(
      PresenterFactory module,
      Provider<Context> contextProvider,
      Provider<TeamListInteractor> teamListInteractorProvider,
      Provider<TeamInteractor> teamInteractorProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert teamListInteractorProvider != null;
    this.teamListInteractorProvider = teamListInteractorProvider;
    assert teamInteractorProvider != null;
    this.teamInteractorProvider = teamInteractorProvider;
  }

  @Override
  public TeamsPresenter get() {
    // Providers are queried in argument order: Context, then the list interactor, then the
    // single-team interactor. This matches the parameter list of createFavoriteTeams.
    return Preconditions.checkNotNull(
        module.createFavoriteTeams(
            contextProvider.get(),
            teamListInteractorProvider.get(),
            teamInteractorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TeamsPresenter> create(
      PresenterFactory module,
      Provider<Context> contextProvider,
      Provider<TeamListInteractor> teamListInteractorProvider,
      Provider<TeamInteractor> teamInteractorProvider) {
    // Static counterpart of the constructor with the same four arguments in the same order.
    return new FavoriteTeamsPresenterFactory(
        module, contextProvider, teamListInteractorProvider, teamInteractorProvider);
  }
}
