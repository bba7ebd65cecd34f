/*
 * Dagger factory that yields an EventDeleter from the module's provideEventDeleter, supplying an
 * EventApi and a CompositeEventCache taken from their providers each time get() is called. No
 * instance is kept, so repeated calls rerun the module method.
 */
package com.calbetor.android_calbetor.di.factories;

import com.calbetor.android_calbetor.data.service2.EventApi;
import com.calbetor.android_calbetor.data.cache.composite.CompositeEventCache;
import com.calbetor.android_calbetor.domain.event.EventDeleter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideEventDeleterFactory implements Factory<EventDeleter> {
  private final AppModule module;

  private final Provider<EventApi> eventApiProvider;

  private final Provider<CompositeEventCache> compositeEventCacheProvider;

  public ProvideEventDeleterFactory(
      AppModule module,
      Provider<EventApi> eventApiProvider,
      Provider<CompositeEventCache> compositeEventCacheProvider) {
    // These null checks depend on assertions being enabled at run time; without them a null
    // provider fails only when get() dereferences it.
    assert module != null;
    this.module = module;
    assert eventApiProvider != null;
    this.eventApiProvider = eventApiProvider;
    assert compositeEventCacheProvider != null;
    this.compositeEventCacheProvider = compositeEventCacheProvider;
  }

  @Override
  public EventDeleter get() {
    // Preconditions.checkNotNull rejects a null return with a NullPointerException, so the module
    // method must always return an object.
    return Preconditions.checkNotNull(
        module.provideEventDeleter(eventApiProvider.get(), compositeEventCacheProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EventDeleter> create(
      AppModule module,
      Provider<EventApi> eventApiProvider,
      Provider<CompositeEventCache> compositeEventCacheProvider) {
    return new ProvideEventDeleterFactory(module, eventApiProvider, compositeEventCacheProvider);
  }
}
