/*
 * Hands out NeedsTeamCreationPreferences by calling the module method with no arguments on each
 * get(). The only state is the module reference, stored once at construction.
 */
package com.calbetor.android_calbetor.di.factories;

import com.calbetor.android_calbetor.domain.interactor.NeedsTeamCreationPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for NeedsTeamCreationPreferences, built by AppModule.provideNeedsTeamCreationPreferences,
 * which takes no dependencies. Each get() calls it again.
 */
public final class ProvideNeedsTeamCreationPreferencesFactory implements Factory<NeedsTeamCreationPreferences> {
  private final AppModule module;

  public ProvideNeedsTeamCreationPreferencesFactory(AppModule module) {
    // Checked only when assertions are enabled. A null module otherwise fails inside get().
    assert module != null;
    this.module = module;
  }

  @Override
  public NeedsTeamCreationPreferences get() {
    // A null return becomes a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideNeedsTeamCreationPreferences(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NeedsTeamCreationPreferences> create(AppModule module) {
    return new ProvideNeedsTeamCreationPreferencesFactory(module);
  }
}
