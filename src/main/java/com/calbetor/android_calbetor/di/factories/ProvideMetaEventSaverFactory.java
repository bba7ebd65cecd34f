/*
 * Supplies MetaEventSaver objects by calling provideMetaEventSaver with an EventApi taken from its
 * provider on each get(). Nothing is cached, so any reuse of results depends on the module or on
 * scoping applied outside this factory.
 */
package com.calbetor.android_calbetor.di.factories;

import com.calbetor.android_calbetor.data.service2.EventApi;
import com.calbetor.android_calbetor.domain.event.MetaEventSaver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for MetaEventSaver, built by AppModule.provideMetaEventSaver from EventApi. Each get()
 * calls provideMetaEventSaver again.
 */
public final class ProvideMetaEventSaverFactory implements Factory<MetaEventSaver> {
  private final AppModule module;

  private final Provider<EventApi> eventApiProvider;

  public ProvideMetaEventSaverFactory(AppModule module, Provider<EventApi> eventApiProvider) {
    assert module != null;
    this.module = module;
    assert eventApiProvider != null;
    this.eventApiProvider = eventApiProvider;
  }

  @Override
  public MetaEventSaver get() {
    // checkNotNull rejects a null result with a NullPointerException instead of passing it to the
    // injection site.
    return Preconditions.checkNotNull(
        module.provideMetaEventSaver(eventApiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MetaEventSaver> create(
      AppModule module,
      Provider<EventApi> eventApiProvider) {
    return new ProvideMetaEventSaverFactory(module, eventApiProvider);
  }
}
