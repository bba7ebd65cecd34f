/*
 * Supplies a RedZonePreferences by calling the module's no-argument provideRedZonePreferences on
 * each get() and throwing if it returns null.
 */
package com.calbetor.android_calbetor.di.factories;

import com.calbetor.android_calbetor.domain.interactor.RedZonePreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for RedZonePreferences, built by AppModule.provideRedZonePreferences, which takes no
 * dependencies. Each get() calls it again.
 */
public final class ProvideRedZonePreferencesFactory implements Factory<RedZonePreferences> {
  private final AppModule module;

  public ProvideRedZonePreferencesFactory(AppModule module) {
    // Enforced only with assertions on; otherwise a null module fails when get() first calls it.
    assert module != null;
    this.module = module;
  }

  @Override
  public RedZonePreferences get() {
    // A null result becomes a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.provideRedZonePreferences(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RedZonePreferences> create(AppModule module) {
    return new ProvideRedZonePreferencesFactory(module);
  }
}
