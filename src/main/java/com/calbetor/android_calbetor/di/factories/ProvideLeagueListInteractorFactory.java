/*
 * Provides LeagueListInteractor objects by resolving one league API provider on each get() and
 * passing it to the module. The module and provider are fixed at construction. The result must be
 * non-null and is not kept, so each request builds anew through the module.
 */
package com.calbetor.android_calbetor.di.factories;

import com.calbetor.android_calbetor.data.service2.LeagueApi;
import com.calbetor.android_calbetor.domain.tasks.LeagueListInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for LeagueListInteractor, built by AppModule.provideLeagueListInteractor from LeagueApi.
 * Each get() calls provideLeagueListInteractor again.
 */
public final class ProvideLeagueListInteractorFactory implements Factory<LeagueListInteractor> {
  private final AppModule module;

  /**
   * Dereferenced only inside get(), so no LeagueApi is needed to build the factory.
   */
  private final Provider<LeagueApi> leagueApiProvider;

  public ProvideLeagueListInteractorFactory(
      AppModule module,
      Provider<LeagueApi> leagueApiProvider) {
    // Enforced only under enabled assertions.
    assert module != null;
    this.module = module;
    assert leagueApiProvider != null;
    this.leagueApiProvider = leagueApiProvider;
  }

  @Override
  public LeagueListInteractor get() {
    // Rejects a null from the module with a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.provideLeagueListInteractor(leagueApiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LeagueListInteractor> create(
      AppModule module,
      Provider<LeagueApi> leagueApiProvider) {
    return new ProvideLeagueListInteractorFactory(module, leagueApiProvider);
  }
}
