/*
 * Hands out a TeamUpdater per request by resolving a TeamApi and passing it to the module; the two
 * fields are final and set once.
 */
package com.calbetor.android_calbetor.di.factories;

import com.calbetor.android_calbetor.data.service2.TeamApi;
import com.calbetor.android_calbetor.domain.team.TeamUpdater;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for TeamUpdater, built by AppModule.provideTeamUpdater from TeamApi. Each get() calls
 * provideTeamUpdater again.
 */
public final class ProvideTeamUpdaterFactory implements Factory<TeamUpdater> {
  private final AppModule module;

  private final Provider<TeamApi> teamApiProvider;

  public ProvideTeamUpdaterFactory(AppModule module, Provider<TeamApi> teamApiProvider) {
    // Checked only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert teamApiProvider != null;
    this.teamApiProvider = teamApiProvider;
  }

  @Override
  public TeamUpdater get() {
    // The TeamApi is resolved on every call; a null from the module becomes a NullPointerException
    // with the message below.
    return Preconditions.checkNotNull(
        module.provideTeamUpdater(teamApiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Forwards to the constructor, exposing only the Factory type.
   */
  public static Factory<TeamUpdater> create(AppModule module, Provider<TeamApi> teamApiProvider) {
    return new ProvideTeamUpdaterFactory(module, teamApiProvider);
  }
}
