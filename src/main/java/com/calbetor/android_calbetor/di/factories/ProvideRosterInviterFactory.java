/*
 * Supplies a RosterInviter on demand. Each get() fetches a TeamApi, a CompositeTeamCache and a
 * TeamInteractor from their providers and passes them to the module in that order. It throws if
 * the result is null.
 */
package com.calbetor.android_calbetor.di.factories;

import com.calbetor.android_calbetor.data.cache.composite.CompositeTeamCache;
import com.calbetor.android_calbetor.data.service2.TeamApi;
import com.calbetor.android_calbetor.domain.team.RosterInviter;
import com.calbetor.android_calbetor.domain.team.TeamInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for RosterInviter, built by AppModule.provideRosterInviter from TeamApi,
 * CompositeTeamCache and TeamInteractor. Each get() calls provideRosterInviter again.
 */
public final class ProvideRosterInviterFactory implements Factory<RosterInviter> {
  private final AppModule module;

  private final Provider<TeamApi> teamApiProvider;

  /**
   * Consulted on each get(); which cache instance is handed over depends on this provider's
   * binding.
   */
  private final Provider<CompositeTeamCache> cacheProvider;

  /**
   * A TeamInteractor is resolved from its provider on every get(). Whatever that provider builds
   * is built again for each RosterInviter unless the provider is bound to reuse one.
   */
  private final Provider<TeamInteractor> teamInteractorProvider;

  public ProvideRosterInviterFactory(
      AppModule module,
      Provider<TeamApi> teamApiProvider,
      Provider<CompositeTeamCache> cacheProvider,
      Provider<TeamInteractor> teamInteractorProvider) {
    // Assertions run only when enabled. Otherwise a null provider is stored and fails in get().
    assert module != null;
    this.module = module;
    assert teamApiProvider != null;
    this.teamApiProvider = teamApiProvider;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
    assert teamInteractorProvider != null;
    this.teamInteractorProvider = teamInteractorProvider;
  }

  @Override
  public RosterInviter get() {
    // Arguments resolve left to right, so TeamApi comes first and TeamInteractor last.
    return Preconditions.checkNotNull(
        module.provideRosterInviter(
            teamApiProvider.get(),
            cacheProvider.get(),
            teamInteractorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RosterInviter> create(
      AppModule module,
      Provider<TeamApi> teamApiProvider,
      Provider<CompositeTeamCache> cacheProvider,
      Provider<TeamInteractor> teamInteractorProvider) {
    return new ProvideRosterInviterFactory(
        module,
        teamApiProvider,
        cacheProvider,
        teamInteractorProvider);
  }
}
