/*
 * Supplies EventsLoader objects to the dependency graph by handing all construction to the module,
 * so this class holds only the module and three providers and caches no result. The constructor or
 * create captures them once. Every later get() resolves the events API, the composite event cache
 * and the SIP id store, in that order because Java evaluates arguments left to right, then
 * requires a non-null loader back.
 */
package com.calbetor.android_calbetor.di.factories;

import com.calbetor.android_calbetor.data.cache.composite.CompositeEventCache;
import com.calbetor.android_calbetor.data.service2.EventApi;
import com.calbetor.android_calbetor.domain.event.EventsLoader;
import com.calbetor.android_calbetor.domain.interactor.SipIdStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for EventsLoader, built by AppModule.provideEventsLoader from EventApi,
 * CompositeEventCache and SipIdStore. Each get() calls provideEventsLoader again.
 */
public final class ProvideEventsLoaderFactory implements Factory<EventsLoader> {
  private final AppModule module;

  /**
   * Resolved afresh on each get(); whether that yields a new or shared EventApi is up to whoever
   * built this provider.
   */
  private final Provider<EventApi> eventApiProvider;

  private final Provider<CompositeEventCache> eventCacheProvider;

  private final Provider<SipIdStore> sipIdStoreProvider;

  public ProvideEventsLoaderFactory(
      AppModule module,
      Provider<EventApi> eventApiProvider,
      Provider<CompositeEventCache> eventCacheProvider,
      Provider<SipIdStore> sipIdStoreProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null is stored
    // quietly and fails later as a NullPointerException inside get().
    assert module != null;
    this.module = module;
    assert eventApiProvider != null;
    this.eventApiProvider = eventApiProvider;
    assert eventCacheProvider != null;
    this.eventCacheProvider = eventCacheProvider;
    assert sipIdStoreProvider != null;
    this.sipIdStoreProvider = sipIdStoreProvider;
  }

  @Override
  public EventsLoader get() {
    // checkNotNull turns a null from provideEventsLoader into a NullPointerException with the
    // message below, so an injection site never receives null.
    return Preconditions.checkNotNull(
        module.provideEventsLoader(
            eventApiProvider.get(),
            eventCacheProvider.get(),
            sipIdStoreProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that only forwards to the constructor and returns the Factory interface
   * type, so callers need not name this class.
   */
  public static Factory<EventsLoader> create(
      AppModule module,
      Provider<EventApi> eventApiProvider,
      Provider<CompositeEventCache> eventCacheProvider,
      Provider<SipIdStore> sipIdStoreProvider) {
    return new ProvideEventsLoaderFactory(
        module,
        eventApiProvider,
        eventCacheProvider,
        sipIdStoreProvider);
  }
}
