/*
 * Supplies OpponentAdder objects by passing a TeamApi, resolved at call time, to
 * provideOpponentAdder. Only the module and provider are kept, so each get() runs the module
 * method again.
 */
package com.calbetor.android_calbetor.di.factories;

import com.calbetor.android_calbetor.data.service2.TeamApi;
import com.calbetor.android_calbetor.domain.team.OpponentAdder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for OpponentAdder, built by AppModule.provideOpponentAdder from TeamApi. Each get() calls
 * provideOpponentAdder again.
 */
public final class ProvideOpponentAdderFactory implements Factory<OpponentAdder> {
  private final AppModule module;

  private final Provider<TeamApi> teamApiProvider;

  public ProvideOpponentAdderFactory(AppModule module, Provider<TeamApi> teamApiProvider) {
    // Only enforced when assertions are enabled. Otherwise nulls surface at the first get().
    assert module != null;
    this.module = module;
    assert teamApiProvider != null;
    this.teamApiProvider = teamApiProvider;
  }

  @Override
  public OpponentAdder get() {
    // Null from the module becomes a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideOpponentAdder(teamApiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a fresh factory on each call. No OpponentAdder is made until get().
   */
  public static Factory<OpponentAdder> create(AppModule module, Provider<TeamApi> teamApiProvider) {
    return new ProvideOpponentAdderFactory(module, teamApiProvider);
  }
}
