/*
 * Gives out FeedItemWarningPreferences by calling the module on every get(), holding only the
 * module and resolving no other dependencies.
 */
package com.calbetor.android_calbetor.di.factories;

import com.calbetor.android_calbetor.domain.interactor.FeedItemWarningPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for FeedItemWarningPreferences, built by AppModule.provideFeedItemWarningPreferences,
 * which takes no dependencies. Each get() calls it again.
 */
public final class ProvideFeedItemWarningPreferencesFactory implements Factory<FeedItemWarningPreferences> {
  private final AppModule module;

  public ProvideFeedItemWarningPreferencesFactory(AppModule module) {
    // Enforced only when the JVM runs with assertions enabled; otherwise a null module fails later
    // in get().
    assert module != null;
    this.module = module;
  }

  @Override
  public FeedItemWarningPreferences get() {
    // checkNotNull stops a null from the module, throwing a NullPointerException with the message
    // below.
    return Preconditions.checkNotNull(
        module.provideFeedItemWarningPreferences(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FeedItemWarningPreferences> create(AppModule module) {
    return new ProvideFeedItemWarningPreferencesFactory(module);
  }
}
