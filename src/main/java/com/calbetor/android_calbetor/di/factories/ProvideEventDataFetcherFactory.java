/*
 * Produces EventDataFetcher objects that combine an EventApi and an EventCache. get() queries the
 * EventApi provider and then the EventCache provider, passes both to provideEventDataFetcher and
 * throws if the result is null. ProvideEventScoreFetcherFactory takes the same two inputs in the
 * same order, so the two factories differ only in the module method they call.
 */
package com.calbetor.android_calbetor.di.factories;

import com.calbetor.android_calbetor.data.cache.EventCache;
import com.calbetor.android_calbetor.data.service2.EventApi;
import com.calbetor.android_calbetor.domain.event.EventDataFetcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for EventDataFetcher, built by AppModule.provideEventDataFetcher from EventApi and
 * EventCache. Each get() calls provideEventDataFetcher again.
 */
public final class ProvideEventDataFetcherFactory implements Factory<EventDataFetcher> {
  private final AppModule module;

  private final Provider<EventApi> eventApiProvider;

  private final Provider<EventCache> eventCacheProvider;

  public ProvideEventDataFetcherFactory(
      AppModule module,
      Provider<EventApi> eventApiProvider,
      Provider<EventCache> eventCacheProvider) {
    assert module != null;
    this.module = module;
    assert eventApiProvider != null;
    this.eventApiProvider = eventApiProvider;
    assert eventCacheProvider != null;
    this.eventCacheProvider = eventCacheProvider;
  }

  @Override
  public EventDataFetcher get() {
    // If either provider throws, the module method is never reached and the exception propagates
    // out of get().
    return Preconditions.checkNotNull(
        module.provideEventDataFetcher(eventApiProvider.get(), eventCacheProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EventDataFetcher> create(
      AppModule module,
      Provider<EventApi> eventApiProvider,
      Provider<EventCache> eventCacheProvider) {
    return new ProvideEventDataFetcherFactory(module, eventApiProvider, eventCacheProvider);
  }
}
