/*
 * Builds a TaskCompleteInteractor each time one is requested, first resolving a LeagueApi and a
 * TaskStore2 through their providers and then calling the module; nothing is cached here, so any
 * reuse depends on the module or on a wrapper around this factory.
 */
package com.calbetor.android_calbetor.di.factories;

import com.calbetor.android_calbetor.data.cache.TaskStore2;
import com.calbetor.android_calbetor.data.service2.LeagueApi;
import com.calbetor.android_calbetor.domain.tasks.TaskCompleteInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for TaskCompleteInteractor, built by AppModule.provideTaskCompleteInteractor from
 * LeagueApi and TaskStore2. Each get() calls provideTaskCompleteInteractor again.
 */
public final class ProvideTaskCompleteInteractorFactory implements Factory<TaskCompleteInteractor> {
  private final AppModule module;

  private final Provider<LeagueApi> leagueApiProvider;

  private final Provider<TaskStore2> taskStoreProvider;

  /**
   * Only stores the references; the providers are not queried until get(), so creating the factory
   * constructs none of the dependencies.
   */
  public ProvideTaskCompleteInteractorFactory(
      AppModule module,
      Provider<LeagueApi> leagueApiProvider,
      Provider<TaskStore2> taskStoreProvider) {
    assert module != null;
    this.module = module;
    assert leagueApiProvider != null;
    this.leagueApiProvider = leagueApiProvider;
    assert taskStoreProvider != null;
    this.taskStoreProvider = taskStoreProvider;
  }

  @Override
  public TaskCompleteInteractor get() {
    // If a provider throws, the module method is never called; a null return is rejected with a
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideTaskCompleteInteractor(leagueApiProvider.get(), taskStoreProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TaskCompleteInteractor> create(
      AppModule module,
      Provider<LeagueApi> leagueApiProvider,
      Provider<TaskStore2> taskStoreProvider) {
    return new ProvideTaskCompleteInteractorFactory(module, leagueApiProvider, taskStoreProvider);
  }
}
