/*
 * Yields a TaskVerifyInteractor by resolving a LeagueApi and passing it to the module on each
 * get(); no state is shared between calls beyond the two final references.
 */
package com.calbetor.android_calbetor.di.factories;

import com.calbetor.android_calbetor.data.service2.LeagueApi;
import com.calbetor.android_calbetor.domain.tasks.TaskVerifyInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for TaskVerifyInteractor, built by AppModule.provideTaskVerifyInteractor from LeagueApi.
 * Each get() calls provideTaskVerifyInteractor again.
 */
public final class ProvideTaskVerifyInteractorFactory implements Factory<TaskVerifyInteractor> {
  private final AppModule module;

  private final Provider<LeagueApi> leagueApiProvider;

  public ProvideTaskVerifyInteractorFactory(
      AppModule module,
      Provider<LeagueApi> leagueApiProvider) {
    assert module != null;
    this.module = module;
    assert leagueApiProvider != null;
    this.leagueApiProvider = leagueApiProvider;
  }

  @Override
  public TaskVerifyInteractor get() {
    // A null from the module triggers a NullPointerException with the message below instead of
    // reaching the caller.
    return Preconditions.checkNotNull(
        module.provideTaskVerifyInteractor(leagueApiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shorthand for the constructor that exposes only the Factory type.
   */
  public static Factory<TaskVerifyInteractor> create(
      AppModule module,
      Provider<LeagueApi> leagueApiProvider) {
    return new ProvideTaskVerifyInteractorFactory(module, leagueApiProvider);
  }
}
