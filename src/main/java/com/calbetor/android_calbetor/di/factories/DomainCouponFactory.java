/*
 * Turns AppModule.provideRosterRemover into a Factory. create keeps the module and a TeamApi
 * provider, and every get() resolves the TeamApi, calls the module with it and rejects a null
 * result.
 */
package com.calbetor.android_calbetor.di.factories;

import com.calbetor.android_calbetor.data.service2.TeamApi;
import com.calbetor.android_calbetor.domain.team.RosterRemover;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a RosterRemover through AppModule.provideRosterRemover from the TeamApi provider. Nothing is
 * cached here.
 */
public final class DomainCouponFactory implements Factory<RosterRemover> {
  private final AppModule module;

  /**
   * A Provider rather than a TeamApi, so the API is looked up on each get().
   */
  private final Provider<TeamApi> teamApiProvider;

  public DomainCouponFactory(AppModule module, Provider<TeamApi> teamApiProvider) {
    // Effective only with Java assertions enabled.
    assert module != null;
    this.module = module;
    assert teamApiProvider != null;
    this.teamApiProvider = teamApiProvider;
  }

  @Override
  public RosterRemover get() {
    // A null from provideRosterRemover throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideRosterRemover(teamApiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static helper equivalent to calling the constructor.
   */
  public static Factory<RosterRemover> create(AppModule module, Provider<TeamApi> teamApiProvider) {
    return new DomainCouponFactory(module, teamApiProvider);
  }
}
