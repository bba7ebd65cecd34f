package com.calbetor.android_calbetor.di.factories;

import com.calbetor.android_calbetor.data.cache.SimpleTeamCache;
import com.calbetor.android_calbetor.data.cache.TeamCache;
import com.calbetor.android_calbetor.data.cache.composite.CompositeTeamCache;
import com.calbetor.android_calbetor.data.cache3.MemoryTeamsCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides a CompositeTeamCache from DataStoreModule. Each get() calls the module again, and this
 * class keeps no instance.
 */
public final class DataRepositoryFactory implements Factory<CompositeTeamCache> {
  private final DataStoreModule dataModule;

  /**
   * apiProvider supplies MemoryTeamsCache, preferencesProvider supplies TeamCache and
   * cacheProvider supplies SimpleTeamCache. The types, not the names, fix the slots.
   */
  private final Provider<MemoryTeamsCache> apiProvider;

  private final Provider<TeamCache> preferencesProvider;

  private final Provider<SimpleTeamCache> cacheProvider;

  public DataRepositoryFactory(
      DataStoreModule dataModule,
      Provider<MemoryTeamsCache> apiProvider,
      Provider<TeamCache> preferencesProvider,
      Provider<SimpleTeamCache> cacheProvider) {
    // Checked only when assertions are enabled. Otherwise a null provider fails at get().
    assert dataModule != null;
    this.dataModule = dataModule;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public CompositeTeamCache get() {
    return provideDataRepository();
  }

  public CompositeTeamCache provideDataRepository() {
    // The order is MemoryTeamsCache, TeamCache, SimpleTeamCache. A null cache throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        dataModule.provideCacheReader(
            apiProvider.get(), preferencesProvider.get(), cacheProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CompositeTeamCache> create(
      DataStoreModule dataModule,
      Provider<MemoryTeamsCache> apiProvider,
      Provider<TeamCache> preferencesProvider,
      Provider<SimpleTeamCache> cacheProvider) {
    return new DataRepositoryFactory(dataModule, apiProvider, preferencesProvider, cacheProvider);
  }
}
