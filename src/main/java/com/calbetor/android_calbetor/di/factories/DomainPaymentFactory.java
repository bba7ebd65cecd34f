/*
 * Turns AppModule.provideRosterAdder into a Factory. create pairs the module with a TeamApi
 * provider, and each get() resolves the TeamApi, calls the module and throws rather than return
 * null.
 */
package com.calbetor.android_calbetor.di.factories;

import com.calbetor.android_calbetor.data.service2.TeamApi;
import com.calbetor.android_calbetor.domain.team.RosterAdder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a RosterAdder through AppModule.provideRosterAdder from the TeamApi provider. Nothing is
 * cached here.
 */
public final class DomainPaymentFactory implements Factory<RosterAdder> {
  private final AppModule module;

  /**
   * Resolved per get() call, not stored as a single TeamApi.
   */
  private final Provider<TeamApi> teamApiProvider;

  public DomainPaymentFactory(AppModule module, Provider<TeamApi> teamApiProvider) {
    // Takes effect only with Java assertions enabled; otherwise a null argument fails in get().
    assert module != null;
    this.module = module;
    assert teamApiProvider != null;
    this.teamApiProvider = teamApiProvider;
  }

  @Override
  public RosterAdder get() {
    // A null from provideRosterAdder throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideRosterAdder(teamApiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RosterAdder> create(AppModule module, Provider<TeamApi> teamApiProvider) {
    return new DomainPaymentFactory(module, teamApiProvider);
  }
}
