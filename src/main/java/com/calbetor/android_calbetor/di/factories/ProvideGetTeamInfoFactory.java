/*
 * Provides GetTeamInfo objects by resolving a single team API provider on each get() and passing
 * it to the module. This is the only team factory here that takes no cache, and it keeps no result
 * between calls.
 */
package com.calbetor.android_calbetor.di.factories;

import com.calbetor.android_calbetor.data.service2.TeamApi;
import com.calbetor.android_calbetor.domain.team.GetTeamInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for GetTeamInfo, built by AppModule.provideGetTeamInfo from TeamApi. Each get() calls
 * provideGetTeamInfo again.
 */
public final class ProvideGetTeamInfoFactory implements Factory<GetTeamInfo> {
  private final AppModule module;

  /**
   * Resolved lazily inside get(), so constructing the factory does not require a TeamApi.
   */
  private final Provider<TeamApi> teamApiProvider;

  public ProvideGetTeamInfoFactory(AppModule module, Provider<TeamApi> teamApiProvider) {
    // Enforced only under enabled assertions.
    assert module != null;
    this.module = module;
    assert teamApiProvider != null;
    this.teamApiProvider = teamApiProvider;
  }

  @Override
  public GetTeamInfo get() {
    // A null from provideGetTeamInfo becomes a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideGetTeamInfo(teamApiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GetTeamInfo> create(AppModule module, Provider<TeamApi> teamApiProvider) {
    return new ProvideGetTeamInfoFactory(module, teamApiProvider);
  }
}
