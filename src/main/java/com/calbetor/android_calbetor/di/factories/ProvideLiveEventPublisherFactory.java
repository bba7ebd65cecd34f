/*
 * Supplies LiveEventPublisher objects by resolving one event API provider on every get() and
 * handing its value to the module. Nothing is cached here, so whether callers share a publisher
 * depends on the module and component wiring.
 */
package com.calbetor.android_calbetor.di.factories;

import com.calbetor.android_calbetor.data.service2.EventApi;
import com.calbetor.android_calbetor.domain.event.LiveEventPublisher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for LiveEventPublisher, built by AppModule.provideLiveEventPublisher from EventApi. Each
 * get() calls provideLiveEventPublisher again.
 */
public final class ProvideLiveEventPublisherFactory implements Factory<LiveEventPublisher> {
  private final AppModule module;

  /**
   * Same EventApi type as the EventsLoader factory takes, so both draw from whatever that binding
   * provides.
   */
  private final Provider<EventApi> eventApiProvider;

  public ProvideLiveEventPublisherFactory(AppModule module, Provider<EventApi> eventApiProvider) {
    // Enforced only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert eventApiProvider != null;
    this.eventApiProvider = eventApiProvider;
  }

  @Override
  public LiveEventPublisher get() {
    // A null publisher from the module raises a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideLiveEventPublisher(eventApiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LiveEventPublisher> create(
      AppModule module,
      Provider<EventApi> eventApiProvider) {
    return new ProvideLiveEventPublisherFactory(module, eventApiProvider);
  }
}
