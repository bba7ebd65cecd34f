/*
 * Exposes AppModule.provideTaskSubmitInteractor as a Factory. create stores the module, a
 * LeagueApi provider and a TaskStore2 provider, and each get() resolves both providers and hands
 * them to the module.
 */
package com.calbetor.android_calbetor.di.factories;

import com.calbetor.android_calbetor.data.cache.TaskStore2;
import com.calbetor.android_calbetor.data.service2.LeagueApi;
import com.calbetor.android_calbetor.domain.tasks.TaskSubmitInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a TaskSubmitInteractor through AppModule.provideTaskSubmitInteractor from a LeagueApi and a TaskStore2.
 * Each get() calls the module again.
 */
public final class DomainOfferFactory implements Factory<TaskSubmitInteractor> {
  private final AppModule module;

  private final Provider<LeagueApi> leagueApiProvider;

  /**
   * TaskStore2 is the interface DataStoreModule.provideUserStore fills with a DbUserActionsCache.
   */
  private final Provider<TaskStore2> taskStore2Provider;

  public DomainOfferFactory(
      AppModule module,
      Provider<LeagueApi> leagueApiProvider,
      Provider<TaskStore2> taskStore2Provider) {
    // Checked only with Java assertions enabled.
    assert module != null;
    this.module = module;
    assert leagueApiProvider != null;
    this.leagueApiProvider = leagueApiProvider;
    assert taskStore2Provider != null;
    this.taskStore2Provider = taskStore2Provider;
  }

  @Override
  public TaskSubmitInteractor get() {
    // LeagueApi is fetched before TaskStore2, following the argument order; a null from the module
    // throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideTaskSubmitInteractor(leagueApiProvider.get(), taskStore2Provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TaskSubmitInteractor> create(
      AppModule module,
      Provider<LeagueApi> leagueApiProvider,
      Provider<TaskStore2> taskStore2Provider) {
    return new DomainOfferFactory(module, leagueApiProvider, taskStore2Provider);
  }
}
