/*
 * Returns whatever provideTeamViewedChecker produces on each request, with the module as its only
 * state, and rejects a null result with a NullPointerException.
 */
package com.calbetor.android_calbetor.di.factories;

import com.calbetor.android_calbetor.domain.team.TeamViewedChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for TeamViewedChecker, built by AppModule.provideTeamViewedChecker, which takes no
 * dependencies. Each get() calls it again.
 */
public final class ProvideTeamViewedCheckerFactory implements Factory<TeamViewedChecker> {
  private final AppModule module;

  public ProvideTeamViewedCheckerFactory(AppModule module) {
    // Runs only with assertions enabled; otherwise a null module fails at the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public TeamViewedChecker get() {
    return Preconditions.checkNotNull(
        module.provideTeamViewedChecker(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut for the constructor.
   */
  public static Factory<TeamViewedChecker> create(AppModule module) {
    return new ProvideTeamViewedCheckerFactory(module);
  }
}
