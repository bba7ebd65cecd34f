/*
 * Supplies the CompositeEventCache by calling DataStoreModule.provideCacheWriter with two event
 * caches read from their providers on each get() call. Two classes share the simple name
 * EventCache, so the cache3 one is written fully qualified throughout, and the imported name
 * refers to the other. Their order matters: the cache3 provider is always the first argument.
 * checkNotNull turns a null result into a NullPointerException.
 */
package com.calbetor.android_calbetor.di.factories;

import javax.inject.Provider;

import com.calbetor.android_calbetor.data.cache.EventCache;
import com.calbetor.android_calbetor.data.cache.composite.CompositeEventCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for CompositeEventCache, built by DataStoreModule.provideCacheWriter from the
 * in-memory cache3 EventCache and an EventCache.
 */
public final class SessionRepositoryFactory implements Factory<CompositeEventCache> {
  private final DataStoreModule module;

  private final Provider<com.calbetor.android_calbetor.data.cache3.EventCache> memoryEventCacheProvider;

  private final Provider<EventCache> dbEventCacheProvider;

  public SessionRepositoryFactory(
      DataStoreModule module,
      Provider<com.calbetor.android_calbetor.data.cache3.EventCache> memoryEventCacheProvider,
      Provider<EventCache> dbEventCacheProvider) {
    // Null checks apply only when assertions are enabled. Otherwise a null provider is stored and
    // fails inside get().
    assert module != null;
    this.module = module;
    assert memoryEventCacheProvider != null;
    this.memoryEventCacheProvider = memoryEventCacheProvider;
    assert dbEventCacheProvider != null;
    this.dbEventCacheProvider = dbEventCacheProvider;
  }

  @Override
  public CompositeEventCache get() {
    // Because the two providers have different types, swapping them is a compile error rather than
    // a silent mix-up.
    return Preconditions.checkNotNull(
        module.provideCacheWriter(memoryEventCacheProvider.get(), dbEventCacheProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CompositeEventCache> create(
      DataStoreModule module,
      Provider<com.calbetor.android_calbetor.data.cache3.EventCache> memoryEventCacheProvider,
      Provider<EventCache> dbEventCacheProvider) {
    return new SessionRepositoryFactory(module, memoryEventCacheProvider, dbEventCacheProvider);
  }
}
