/*
 * Produces a SelectTeamsPresenter by passing a context and a StandaloneTeamInteractor to
 * PresenterFactory.createTeamSelector. The providers are held from construction and resolved on
 * each call to get() or provideTeamSelection(), both of which reject a null result.
 */
package com.calbetor.android_calbetor.di.factories;

import android.content.Context;

import com.calbetor.android_calbetor.domain.team.StandaloneTeamInteractor;
import com.calbetor.android_calbetor.ui.teamselection.SelectTeamsPresenter;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TeamSelectionFactory implements Factory<SelectTeamsPresenter> {
  private final PresenterFactory module;

  private final Provider<Context> context;

  private final Provider<StandaloneTeamInteractor> standaloneTeamProvider;

  /**
   * Non-null arguments are required; the asserts apply only with assertions enabled.
   */
  public TeamSelectionFactory(PresenterFactory module, Provider<Context> context,
      Provider<StandaloneTeamInteractor> standaloneTeamProvider) {
    assert module != null;
    this.module = module;
    assert context != null;
    this.context = context;
    assert standaloneTeamProvider != null;
    this.standaloneTeamProvider = standaloneTeamProvider;
  }

  @Override
  public SelectTeamsPresenter get() {
    // Context is resolved before the StandaloneTeamInteractor; a null from createTeamSelector
    // becomes a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.createTeamSelector(context.get(), standaloneTeamProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SelectTeamsPresenter> create(PresenterFactory module,
      Provider<Context> context, Provider<StandaloneTeamInteractor> standaloneTeamProvider) {
    return new TeamSelectionFactory(module, context, standaloneTeamProvider);
  }

  /**
   * Same call and check as get(), with both providers queried again per invocation.
   */
  public SelectTeamsPresenter provideTeamSelection() {
    return Preconditions.checkNotNull(
        module.createTeamSelector(context.get(), standaloneTeamProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
