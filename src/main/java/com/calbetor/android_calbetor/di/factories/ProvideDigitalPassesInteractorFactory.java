/*
 * Creates DigitalPassesInteractor objects from a TeamApi and a DigitalPassesCache. get() takes the
 * TeamApi from its provider before the cache, passes both to AppModule and turns a null result
 * into a NullPointerException with a fixed message. The factory stores no results, so whether
 * interactors share a cache depends on the cache binding.
 */
package com.calbetor.android_calbetor.di.factories;

import com.calbetor.android_calbetor.data.cache.DigitalPassesCache;
import com.calbetor.android_calbetor.data.service2.TeamApi;
import com.calbetor.android_calbetor.domain.team.DigitalPassesInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for DigitalPassesInteractor, built by AppModule.provideDigitalPassesInteractor from
 * TeamApi and DigitalPassesCache. Each get() calls provideDigitalPassesInteractor again.
 */
public final class ProvideDigitalPassesInteractorFactory implements Factory<DigitalPassesInteractor> {
  private final AppModule module;

  private final Provider<TeamApi> teamApiProvider;

  /**
   * Named cacheProvider but typed DigitalPassesCache; it supplies the second argument to
   * provideDigitalPassesInteractor.
   */
  private final Provider<DigitalPassesCache> cacheProvider;

  public ProvideDigitalPassesInteractorFactory(
      AppModule module,
      Provider<TeamApi> teamApiProvider,
      Provider<DigitalPassesCache> cacheProvider) {
    // These asserts are active only with assertions enabled, so they are not a guaranteed null
    // check.
    assert module != null;
    this.module = module;
    assert teamApiProvider != null;
    this.teamApiProvider = teamApiProvider;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public DigitalPassesInteractor get() {
    return Preconditions.checkNotNull(
        module.provideDigitalPassesInteractor(teamApiProvider.get(), cacheProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DigitalPassesInteractor> create(
      AppModule module,
      Provider<TeamApi> teamApiProvider,
      Provider<DigitalPassesCache> cacheProvider) {
    return new ProvideDigitalPassesInteractorFactory(module, teamApiProvider, cacheProvider);
  }
}
