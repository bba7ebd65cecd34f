/*
 * Wraps AppModule.provideTaskStartInteractor as a Factory. create pairs the module with a
 * LeagueApi provider, and each get() resolves that provider, calls the module and throws
 * NullPointerException rather than return null.
 */
package com.calbetor.android_calbetor.di.factories;

import com.calbetor.android_calbetor.data.service2.LeagueApi;
import com.calbetor.android_calbetor.domain.tasks.TaskStartInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a TaskStartInteractor through AppModule.provideTaskStartInteractor from the LeagueApi provider.
 * Each get() calls the module again.
 */
public final class DomainNotificationFactory implements Factory<TaskStartInteractor> {
  private final AppModule module;

  /**
   * Kept as a Provider so the LeagueApi is fetched per get() call.
   */
  private final Provider<LeagueApi> leagueApiProvider;

  public DomainNotificationFactory(
      AppModule module, Provider<LeagueApi> leagueApiProvider) {
    // These checks apply only when Java assertions are enabled.
    assert module != null;
    this.module = module;
    assert leagueApiProvider != null;
    this.leagueApiProvider = leagueApiProvider;
  }

  @Override
  public TaskStartInteractor get() {
    // A null from provideTaskStartInteractor throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideTaskStartInteractor(leagueApiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static form of the constructor, taking the same two arguments.
   */
  public static Factory<TaskStartInteractor> create(
      AppModule module, Provider<LeagueApi> leagueApiProvider) {
    return new DomainNotificationFactory(module, leagueApiProvider);
  }
}
