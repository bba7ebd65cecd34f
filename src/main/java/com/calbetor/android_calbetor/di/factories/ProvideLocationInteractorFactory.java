/*
 * Builds LocationInteractor values on demand by calling the module method with a TeamApi obtained
 * from its provider. No object is created or cached in the factory itself, so whether each get()
 * yields a new instance depends on AppModule.
 */
package com.calbetor.android_calbetor.di.factories;

import com.calbetor.android_calbetor.data.service2.TeamApi;
import com.calbetor.android_calbetor.domain.team.LocationInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for LocationInteractor, built by AppModule.provideLocationInteractor from TeamApi. Each
 * get() calls provideLocationInteractor again.
 */
public final class ProvideLocationInteractorFactory implements Factory<LocationInteractor> {
  private final AppModule module;

  private final Provider<TeamApi> teamApiProvider;

  public ProvideLocationInteractorFactory(AppModule module, Provider<TeamApi> teamApiProvider) {
    assert module != null;
    this.module = module;
    assert teamApiProvider != null;
    this.teamApiProvider = teamApiProvider;
  }

  @Override
  public LocationInteractor get() {
    // The TeamApi is fetched before the module call runs. A null from the module is rejected with
    // a NullPointerException rather than injected.
    return Preconditions.checkNotNull(
        module.provideLocationInteractor(teamApiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocationInteractor> create(
      AppModule module,
      Provider<TeamApi> teamApiProvider) {
    return new ProvideLocationInteractorFactory(module, teamApiProvider);
  }
}
