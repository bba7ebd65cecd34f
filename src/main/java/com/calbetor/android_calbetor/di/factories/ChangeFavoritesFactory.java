/*
 * Builds the change-favorites presenter by calling PresenterFactory.createChangeFavorites with a
 * Context, a GetAllTeams and a TeamRemovalUseCase. All three are taken from their providers on
 * each get() call. checkNotNull guarantees callers never see null: a null from the module becomes
 * a NullPointerException with the fixed message. The static create forwards to the constructor
 * unchanged.
 */
package com.calbetor.android_calbetor.di.factories;

import android.content.Context;

import javax.inject.Provider;

import com.calbetor.android_calbetor.domain.team.GetAllTeams;
import com.calbetor.android_calbetor.domain.interactor.TeamRemovalUseCase;
import com.calbetor.android_calbetor.ui.main.changefavorites.ChangeFavoriteTeamsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChangeFavoritesFactory implements Factory<ChangeFavoriteTeamsPresenter> {
  private final PresenterFactory module;

  private final Provider<Context> contextProvider;

  private final Provider<GetAllTeams> getAllTeamsProvider;

  private final Provider<TeamRemovalUseCase> teamRemovalUseCaseProvider;

  public ChangeFavoritesFactory(
      PresenterFactory module,
      Provider<Context> contextProvider,
      Provider<GetAllTeams> getAllTeamsProvider,
      Provider<TeamRemovalUseCase> teamRemovalUseCaseProvider) {
    // Assertions guard against null arguments only when enabled. A null slipping through surfaces
    // in get() as a NullPointerException on the provider call.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert getAllTeamsProvider != null;
    this.getAllTeamsProvider = getAllTeamsProvider;
    assert teamRemovalUseCaseProvider != null;
    this.teamRemovalUseCaseProvider = teamRemovalUseCaseProvider;
  }

  @Override
  public ChangeFavoriteTeamsPresenter get() {
    // Argument order must match createChangeFavorites: context, team list source, then removal use
    // case. The two use-case providers have different types, so the compiler catches a swap
    // between them.
    return Preconditions.checkNotNull(
        module.createChangeFavorites(
            contextProvider.get(), getAllTeamsProvider.get(), teamRemovalUseCaseProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChangeFavoriteTeamsPresenter> create(
      PresenterFactory module,
      Provider<Context> contextProvider,
      Provider<GetAllTeams> getAllTeamsProvider,
      Provider<TeamRemovalUseCase> teamRemovalUseCaseProvider) {
    return new ChangeFavoritesFactory(module, contextProvider, getAllTeamsProvider, teamRemovalUseCaseProvider);
  }
}
