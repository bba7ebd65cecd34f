/*
 * Supplies NotificationsSoundPreferences straight from the module, which takes no arguments. The
 * factory stores only the module and forwards every get() to it.
 */
package com.calbetor.android_calbetor.di.factories;

import com.calbetor.android_calbetor.domain.interactor.NotificationsSoundPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for NotificationsSoundPreferences, built by
 * AppModule.provideNotificationsSoundPreferences, which takes no dependencies. Each get() calls it
 * again.
 */
public final class ProvideNotificationsSoundPreferencesFactory implements Factory<NotificationsSoundPreferences> {
  private final AppModule module;

  public ProvideNotificationsSoundPreferencesFactory(AppModule module) {
    // Effective only with assertions enabled. Otherwise a null module is detected at the first
    // get().
    assert module != null;
    this.module = module;
  }

  @Override
  public NotificationsSoundPreferences get() {
    // Preconditions.checkNotNull throws NullPointerException if the module returns null.
    return Preconditions.checkNotNull(
        module.provideNotificationsSoundPreferences(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NotificationsSoundPreferences> create(AppModule module) {
    return new ProvideNotificationsSoundPreferencesFactory(module);
  }
}
