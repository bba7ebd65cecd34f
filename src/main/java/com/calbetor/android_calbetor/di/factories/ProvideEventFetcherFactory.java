/*
 * Supplies EventSettingsUpdater objects from a single EventApi, built by a module method named
 * provideEventFetcher. get() fetches the EventApi from its provider, calls that method and rejects
 * null with a NullPointerException. The graph sees the returned type, whatever the method is
 * named.
 */
package com.calbetor.android_calbetor.di.factories;

import com.calbetor.android_calbetor.data.service2.EventApi;
import com.calbetor.android_calbetor.domain.event.EventSettingsUpdater;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for EventSettingsUpdater, built by AppModule.provideEventFetcher from EventApi. Each
 * get() calls provideEventFetcher again.
 */
public final class ProvideEventFetcherFactory implements Factory<EventSettingsUpdater> {
  private final AppModule module;

  private final Provider<EventApi> eventApiProvider;

  public ProvideEventFetcherFactory(AppModule module, Provider<EventApi> eventApiProvider) {
    assert module != null;
    this.module = module;
    assert eventApiProvider != null;
    this.eventApiProvider = eventApiProvider;
  }

  @Override
  public EventSettingsUpdater get() {
    // The call goes to provideEventFetcher, so a change to the EventSettingsUpdater binding must
    // be made there.
    return Preconditions.checkNotNull(
        module.provideEventFetcher(eventApiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EventSettingsUpdater> create(
      AppModule module,
      Provider<EventApi> eventApiProvider) {
    return new ProvideEventFetcherFactory(module, eventApiProvider);
  }
}
