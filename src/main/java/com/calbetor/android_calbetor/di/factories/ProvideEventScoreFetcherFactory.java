/*
 * Builds EventScoreFetcher objects from an EventApi and an EventCache. On each get() the EventApi
 * provider is asked first and the EventCache provider second, and both values go to
 * AppModule.provideEventScoreFetcher. A null return becomes a NullPointerException. The module and
 * providers are captured once and shared by all calls.
 */
package com.calbetor.android_calbetor.di.factories;

import com.calbetor.android_calbetor.data.cache.EventCache;
import com.calbetor.android_calbetor.data.service2.EventApi;
import com.calbetor.android_calbetor.domain.event.EventScoreFetcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for EventScoreFetcher, built by AppModule.provideEventScoreFetcher from EventApi and
 * EventCache. Each get() calls provideEventScoreFetcher again.
 */
public final class ProvideEventScoreFetcherFactory implements Factory<EventScoreFetcher> {
  private final AppModule module;

  private final Provider<EventApi> eventApiProvider;

  private final Provider<EventCache> eventCacheProvider;

  public ProvideEventScoreFetcherFactory(
      AppModule module,
      Provider<EventApi> eventApiProvider,
      Provider<EventCache> eventCacheProvider) {
    // The asserts apply only when assertions are enabled, so they cannot be relied on to reject a
    // null argument in every build.
    assert module != null;
    this.module = module;
    assert eventApiProvider != null;
    this.eventApiProvider = eventApiProvider;
    assert eventCacheProvider != null;
    this.eventCacheProvider = eventCacheProvider;
  }

  @Override
  public EventScoreFetcher get() {
    return Preconditions.checkNotNull(
        module.provideEventScoreFetcher(eventApiProvider.get(), eventCacheProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EventScoreFetcher> create(
      AppModule module,
      Provider<EventApi> eventApiProvider,
      Provider<EventCache> eventCacheProvider) {
    return new ProvideEventScoreFetcherFactory(module, eventApiProvider, eventCacheProvider);
  }
}
