/*
 * Supplies a CompositeTeamCache assembled by DataStoreModule.provideCacheReader from three caches:
 * a MemoryTeamsCache, a TeamCache and a SimpleTeamCache, each taken from its own provider. Unlike
 * the presenter factories alongside it, it is driven by a DataStoreModule rather than a
 * PresenterFactory. Every get() goes through provideDataRepository and asks all three providers
 * again. Whether the composite or its parts are shared therefore depends on how those providers
 * and this factory are scoped.
 */
package com.calbetor.android_calbetor.di.factories;

import com.calbetor.android_calbetor.data.cache.SimpleTeamCache;
import com.calbetor.android_calbetor.data.cache.TeamCache;
import com.calbetor.android_calbetor.data.cache.composite.CompositeTeamCache;
import com.calbetor.android_calbetor.data.cache3.MemoryTeamsCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataRepositoryFactory implements Factory<CompositeTeamCache> {
  private final DataStoreModule dataModule;

  private final Provider<MemoryTeamsCache> memoryTeamsCacheProvider;

  private final Provider<TeamCache> teamCacheProvider;

  private final Provider<SimpleTeamCache> simpleTeamCacheProvider;

  public DataRepositoryFactory(
      DataStoreModule dataModule,
      Provider<MemoryTeamsCache> memoryTeamsCacheProvider,
      Provider<TeamCache> teamCacheProvider,
      Provider<SimpleTeamCache> simpleTeamCacheProvider) {
    // The asserts here guard against null arguments only when assertions are enabled; otherwise a
    // null is stored and fails on the first get().
    assert dataModule != null;
    this.dataModule = dataModule;
    assert memoryTeamsCacheProvider != null;
    this.memoryTeamsCacheProvider = memoryTeamsCacheProvider;
    assert teamCacheProvider != null;
    this.teamCacheProvider = teamCacheProvider;
    assert simpleTeamCacheProvider != null;
    this.simpleTeamCacheProvider = simpleTeamCacheProvider;
  }

  @Override
  public CompositeTeamCache get() {
    return provideDataRepository();
  }

  public CompositeTeamCache provideDataRepository() {
    // The three caches are fetched in the order memory, TeamCache, SimpleTeamCache before
    // provideCacheReader runs; a null composite is rejected with a NullPointerException.
    return Preconditions.checkNotNull(
        dataModule.provideCacheReader(
            memoryTeamsCacheProvider.get(), teamCacheProvider.get(), simpleTeamCacheProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CompositeTeamCache> create(
      DataStoreModule dataModule,
      Provider<MemoryTeamsCache> memoryTeamsCacheProvider,
      Provider<TeamCache> teamCacheProvider,
      Provider<SimpleTeamCache> simpleTeamCacheProvider) {
    return new DataRepositoryFactory(dataModule, memoryTeamsCacheProvider, teamCacheProvider, simpleTeamCacheProvider);
  }
}
