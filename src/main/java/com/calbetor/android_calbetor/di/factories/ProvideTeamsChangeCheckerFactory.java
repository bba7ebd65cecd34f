/*
 * Creates a TeamsChangeChecker per request by resolving a TeamApi and passing it to the module;
 * this class caches no checker between calls.
 */
package com.calbetor.android_calbetor.di.factories;

import com.calbetor.android_calbetor.data.service2.TeamApi;
import com.calbetor.android_calbetor.domain.interactor.TeamsChangeChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for TeamsChangeChecker, built by AppModule.provideTeamsChangeChecker from TeamApi. Each
 * get() calls provideTeamsChangeChecker again.
 */
public final class ProvideTeamsChangeCheckerFactory implements Factory<TeamsChangeChecker> {
  private final AppModule module;

  private final Provider<TeamApi> teamApiProvider;

  /**
   * Stores the provider without calling it, so no TeamApi is resolved until get().
   */
  public ProvideTeamsChangeCheckerFactory(AppModule module, Provider<TeamApi> teamApiProvider) {
    // Checked only with assertions enabled.
    assert module != null;
    this.module = module;
    assert teamApiProvider != null;
    this.teamApiProvider = teamApiProvider;
  }

  @Override
  public TeamsChangeChecker get() {
    // A fresh provider lookup happens on every call, and a null from the module raises a
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideTeamsChangeChecker(teamApiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TeamsChangeChecker> create(
      AppModule module,
      Provider<TeamApi> teamApiProvider) {
    return new ProvideTeamsChangeCheckerFactory(module, teamApiProvider);
  }
}
