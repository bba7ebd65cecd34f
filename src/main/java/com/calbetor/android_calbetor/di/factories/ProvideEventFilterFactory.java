/*
 * Dagger factory for EventFilter with no dependencies: each get() calls the module's
 * provideEventFilter and rejects a null result with a NullPointerException.
 */
package com.calbetor.android_calbetor.di.factories;

import com.calbetor.android_calbetor.domain.event.EventFilter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideEventFilterFactory implements Factory<EventFilter> {
  private final AppModule module;

  public ProvideEventFilterFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public EventFilter get() {
    return Preconditions.checkNotNull(
        module.provideEventFilter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Does the same as calling the constructor, but returns the object typed as the Factory
   * interface.
   */
  public static Factory<EventFilter> create(AppModule module) {
    return new ProvideEventFilterFactory(module);
  }
}
