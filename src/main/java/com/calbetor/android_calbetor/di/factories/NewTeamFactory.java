/*
 * Supplies a CreateTeamCtaPresenter, made by PresenterFactory.createTeamCta from a Context and a
 * TeamsChangeChecker that are fetched from their providers on every get(); the factory stores only
 * the module and the two providers.
 */
package com.calbetor.android_calbetor.di.factories;

import android.content.Context;

import com.calbetor.android_calbetor.domain.interactor.TeamsChangeChecker;
import com.calbetor.android_calbetor.ui.main.newteam.CreateTeamCtaPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewTeamFactory implements Factory<CreateTeamCtaPresenter> {
  private final PresenterFactory module;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the TeamsChangeChecker passed as the second argument to createTeamCta.
   */
  private final Provider<TeamsChangeChecker> teamsChangeCheckerProvider;

  public NewTeamFactory(
      PresenterFactory module,
      Provider<Context> contextProvider,
      Provider<TeamsChangeChecker> teamsChangeCheckerProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert teamsChangeCheckerProvider != null;
    this.teamsChangeCheckerProvider = teamsChangeCheckerProvider;
  }

  @Override
  public CreateTeamCtaPresenter get() {
    return provideNewTeam();
  }

  public CreateTeamCtaPresenter provideNewTeam() {
    // checkNotNull makes get() either return a non-null presenter or throw NullPointerException
    // with the message shown.
    return Preconditions.checkNotNull(
        module.createTeamCta(contextProvider.get(), teamsChangeCheckerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Wraps the constructor and returns the result typed as Factory.
   */
  public static Factory<CreateTeamCtaPresenter> create(
      PresenterFactory module,
      Provider<Context> contextProvider,
      Provider<TeamsChangeChecker> teamsChangeCheckerProvider) {
    return new NewTeamFactory(module, contextProvider, teamsChangeCheckerProvider);
  }
}
