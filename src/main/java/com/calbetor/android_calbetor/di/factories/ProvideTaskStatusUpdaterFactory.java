/*
 * Dagger factory that builds a TaskStatusUpdater from the EventApi supplied by its provider,
 * calling the module's provideTaskStatusUpdater on every get().
 */
package com.calbetor.android_calbetor.di.factories;

import com.calbetor.android_calbetor.data.service2.EventApi;
import com.calbetor.android_calbetor.domain.event.TaskStatusUpdater;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideTaskStatusUpdaterFactory implements Factory<TaskStatusUpdater> {
  private final AppModule module;

  private final Provider<EventApi> eventApiProvider;

  /**
   * These asserts guard against null only when assertions are enabled at run time.
   */
  public ProvideTaskStatusUpdaterFactory(AppModule module, Provider<EventApi> eventApiProvider) {
    assert module != null;
    this.module = module;
    assert eventApiProvider != null;
    this.eventApiProvider = eventApiProvider;
  }

  @Override
  public TaskStatusUpdater get() {
    // The provider is asked anew on each call, and a null updater from the module ends in a
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideTaskStatusUpdater(eventApiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TaskStatusUpdater> create(
      AppModule module, Provider<EventApi> eventApiProvider) {
    return new ProvideTaskStatusUpdaterFactory(module, eventApiProvider);
  }
}
