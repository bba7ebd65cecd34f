/*
 * Produces a TeamRoleInteractor per request by resolving a TeamApi and a TeamRoleCache and handing
 * both to the module; the factory keeps no built interactor between calls.
 */
package com.calbetor.android_calbetor.di.factories;

import com.calbetor.android_calbetor.data.cache.TeamRoleCache;
import com.calbetor.android_calbetor.data.service2.TeamApi;
import com.calbetor.android_calbetor.domain.team.TeamRoleInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for TeamRoleInteractor, built by AppModule.provideTeamRoleInteractor from TeamApi and
 * TeamRoleCache. Each get() calls provideTeamRoleInteractor again.
 */
public final class ProvideTeamRoleInteractorFactory implements Factory<TeamRoleInteractor> {
  private final AppModule module;

  private final Provider<TeamApi> teamApiProvider;

  private final Provider<TeamRoleCache> teamRoleCacheProvider;

  /**
   * Stores the references; neither provider is queried until get().
   */
  public ProvideTeamRoleInteractorFactory(
      AppModule module,
      Provider<TeamApi> teamApiProvider,
      Provider<TeamRoleCache> teamRoleCacheProvider) {
    // Enforced only under enabled Java assertions; otherwise a null here becomes a
    // NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert teamApiProvider != null;
    this.teamApiProvider = teamApiProvider;
    assert teamRoleCacheProvider != null;
    this.teamRoleCacheProvider = teamRoleCacheProvider;
  }

  @Override
  public TeamRoleInteractor get() {
    // TeamApi is resolved before TeamRoleCache; an exception from either skips the module method,
    // and a null result is rejected with a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideTeamRoleInteractor(teamApiProvider.get(), teamRoleCacheProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TeamRoleInteractor> create(
      AppModule module,
      Provider<TeamApi> teamApiProvider,
      Provider<TeamRoleCache> teamRoleCacheProvider) {
    return new ProvideTeamRoleInteractorFactory(module, teamApiProvider, teamRoleCacheProvider);
  }
}
