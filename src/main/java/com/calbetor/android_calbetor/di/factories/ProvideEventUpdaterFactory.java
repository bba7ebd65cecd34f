/*
 * Hands out EventUpdater objects built from one EventApi. get() resolves the provider, calls
 * AppModule.provideEventUpdater and throws a NullPointerException if that returns null. The
 * factory keeps only its two final references.
 */
package com.calbetor.android_calbetor.di.factories;

import com.calbetor.android_calbetor.data.service2.EventApi;
import com.calbetor.android_calbetor.domain.event.EventUpdater;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for EventUpdater, built by AppModule.provideEventUpdater from EventApi. Each get() calls
 * provideEventUpdater again.
 */
public final class ProvideEventUpdaterFactory implements Factory<EventUpdater> {
  private final AppModule module;

  private final Provider<EventApi> eventApiProvider;

  public ProvideEventUpdaterFactory(AppModule module, Provider<EventApi> eventApiProvider) {
    assert module != null;
    this.module = module;
    assert eventApiProvider != null;
    this.eventApiProvider = eventApiProvider;
  }

  @Override
  public EventUpdater get() {
    // Because the EventApi is resolved here rather than in the constructor, the provider's own
    // binding decides whether updaters share an EventApi.
    return Preconditions.checkNotNull(
        module.provideEventUpdater(eventApiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EventUpdater> create(
      AppModule module,
      Provider<EventApi> eventApiProvider) {
    return new ProvideEventUpdaterFactory(module, eventApiProvider);
  }
}
