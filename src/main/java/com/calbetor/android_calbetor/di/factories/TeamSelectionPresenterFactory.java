/*
 * Produces TeamSelectionPresenter objects for injection. get() takes a Context and a
 * StandaloneTeamInteractor from their providers and passes them, in that order, to
 * PresenterFactory.createTeamSelection, throwing NullPointerException if the module yields null.
 */
package com.calbetor.android_calbetor.di.factories;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.calbetor.android_calbetor.domain.team.StandaloneTeamInteractor;
import com.calbetor.android_calbetor.ui.teamselection.TeamSelectionPresenter;

public final class TeamSelectionPresenterFactory implements Factory<TeamSelectionPresenter> {
  private final PresenterFactory module;

  private final Provider<Context> contextProvider;

  private final Provider<StandaloneTeamInteractor> standaloneTeamInteractorProvider;

  public TeamSelectionPresenterFactory(
      PresenterFactory module,
      Provider<Context> contextProvider,
      Provider<StandaloneTeamInteractor> standaloneTeamInteractorProvider) {
    // With assertions off, these checks are skipped and null arguments are stored as they are.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert standaloneTeamInteractorProvider != null;
    this.standaloneTeamInteractorProvider = standaloneTeamInteractorProvider;
  }

  @Override
  public TeamSelectionPresenter get() {
    // Nothing is memoized: each get() invokes createTeamSelection again, and whether the presenter
    // is new depends on that method.
    return Preconditions.checkNotNull(
        module.createTeamSelection(contextProvider.get(), standaloneTeamInteractorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TeamSelectionPresenter> create(
      PresenterFactory module,
      Provider<Context> contextProvider,
      Provider<StandaloneTeamInteractor> standaloneTeamInteractorProvider) {
    // Equivalent to the public constructor; it returns the Factory<TeamSelectionPresenter>
    // interface type.
    return new TeamSelectionPresenterFactory(
        module, contextProvider, standaloneTeamInteractorProvider);
  }
}
