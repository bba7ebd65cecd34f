/*
 * Produces a TaskUpdater per request by resolving an EventApi and handing it to the module; the
 * fields never change after construction.
 */
package com.calbetor.android_calbetor.di.factories;

import com.calbetor.android_calbetor.data.service2.EventApi;
import com.calbetor.android_calbetor.domain.event.TaskUpdater;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for TaskUpdater, built by AppModule.provideTaskUpdater from EventApi. Each get() calls
 * provideTaskUpdater again.
 */
public final class ProvideTaskUpdaterFactory implements Factory<TaskUpdater> {
  private final AppModule module;

  private final Provider<EventApi> eventApiProvider;

  public ProvideTaskUpdaterFactory(AppModule module, Provider<EventApi> eventApiProvider) {
    // Checked only under enabled assertions; with them off a null module fails in get() rather
    // than here.
    assert module != null;
    this.module = module;
    assert eventApiProvider != null;
    this.eventApiProvider = eventApiProvider;
  }

  @Override
  public TaskUpdater get() {
    // The EventApi is resolved on every call, not once, so each TaskUpdater gets whatever that
    // provider returns at the time.
    return Preconditions.checkNotNull(
        module.provideTaskUpdater(eventApiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TaskUpdater> create(AppModule module, Provider<EventApi> eventApiProvider) {
    return new ProvideTaskUpdaterFactory(module, eventApiProvider);
  }
}
