/*
 * Gives Dagger a FavoriteTeamPresenter by fetching a Context, a TeamInteractor and a
 * TeamPermissionCheck from their providers on each get() call. It passes them in that order to
 * PresenterFactory.createFavoriteTeamsList, and a null result from the module is turned into a
 * NullPointerException instead of being returned.
 */
package com.calbetor.android_calbetor.di.factories;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.calbetor.android_calbetor.domain.team.TeamInteractor;
import com.calbetor.android_calbetor.domain.team.TeamPermissionCheck;
import com.calbetor.android_calbetor.ui.main.favoriteteams.FavoriteTeamPresenter;

import javax.inject.Provider;

public final class FavoriteTeamsFactory implements Factory<FavoriteTeamPresenter> {
  private final PresenterFactory module;

  private final Provider<Context> contextProvider;

  private final Provider<TeamInteractor> teamInteractorProvider;

  private final Provider<TeamPermissionCheck> teamPermissionCheckProvider;

  public FavoriteTeamsFactory(
      PresenterFactory module,
      Provider<Context> contextProvider,
      Provider<TeamInteractor> teamInteractorProvider,
      Provider<TeamPermissionCheck> teamPermissionCheckProvider) {
    // These checks are active only with assertions enabled; otherwise a null goes unnoticed until
    // get() uses it.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert teamInteractorProvider != null;
    this.teamInteractorProvider = teamInteractorProvider;
    assert teamPermissionCheckProvider != null;
    this.teamPermissionCheckProvider = teamPermissionCheckProvider;
  }

  @Override
  public FavoriteTeamPresenter get() {
    // Each call repeats all three lookups and the module call; this class keeps no instance
    // between calls.
    return Preconditions.checkNotNull(
        module.createFavoriteTeamsList(
            contextProvider.get(),
            teamInteractorProvider.get(),
            teamPermissionCheckProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static form of the constructor, taking the same arguments in the same order.
   */
  public static Factory<FavoriteTeamPresenter> create(
      PresenterFactory module,
      Provider<Context> contextProvider,
      Provider<TeamInteractor> teamInteractorProvider,
      Provider<TeamPermissionCheck> teamPermissionCheckProvider) {
    return new FavoriteTeamsFactory(
        module, contextProvider, teamInteractorProvider, teamPermissionCheckProvider);
  }
}
