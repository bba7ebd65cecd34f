/*
 * Dagger factory that builds an EventRemover by passing the EventApi from its provider to the
 * module's provideEventRemover on every get() call; a null result is turned into a
 * NullPointerException.
 */
package com.calbetor.android_calbetor.di.factories;

import com.calbetor.android_calbetor.data.service2.EventApi;
import com.calbetor.android_calbetor.domain.event.EventRemover;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideEventRemoverFactory implements Factory<EventRemover> {
  private final AppModule module;

  private final Provider<EventApi> eventApiProvider;

  /**
   * The assert lines guard against null only when assertions are enabled.
   */
  public ProvideEventRemoverFactory(AppModule module, Provider<EventApi> eventApiProvider) {
    assert module != null;
    this.module = module;
    assert eventApiProvider != null;
    this.eventApiProvider = eventApiProvider;
  }

  @Override
  public EventRemover get() {
    return Preconditions.checkNotNull(
        module.provideEventRemover(eventApiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creation entry point equivalent to the constructor, returning the object as a Factory.
   */
  public static Factory<EventRemover> create(
      AppModule module, Provider<EventApi> eventApiProvider) {
    return new ProvideEventRemoverFactory(module, eventApiProvider);
  }
}
