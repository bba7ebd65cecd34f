/*
 * Supplies LiveEventsFetcher objects to the injection graph. The constructor only stores the
 * module and the EventApi provider, and every get() resolves EventApi at that moment and hands it
 * to the module method.
 */
package com.calbetor.android_calbetor.di.factories;

import com.calbetor.android_calbetor.data.service2.EventApi;
import com.calbetor.android_calbetor.domain.event.LiveEventsFetcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for LiveEventsFetcher, built by AppModule.provideLiveEventsFetcher from EventApi. Each
 * get() calls provideLiveEventsFetcher again.
 */
public final class ProvideLiveEventsFetcherFactory implements Factory<LiveEventsFetcher> {
  private final AppModule module;

  private final Provider<EventApi> eventApiProvider;

  public ProvideLiveEventsFetcherFactory(AppModule module, Provider<EventApi> eventApiProvider) {
    // These checks run only when assertions are enabled. Without them a null is kept and fails
    // later, at the first get().
    assert module != null;
    this.module = module;
    assert eventApiProvider != null;
    this.eventApiProvider = eventApiProvider;
  }

  @Override
  public LiveEventsFetcher get() {
    // A null result throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideLiveEventsFetcher(eventApiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LiveEventsFetcher> create(
      AppModule module,
      Provider<EventApi> eventApiProvider) {
    return new ProvideLiveEventsFetcherFactory(module, eventApiProvider);
  }
}
