/*
 * Forwards each get() to provideOnBoardingPreferences on the stored module, which needs no other
 * dependencies. Nothing is cached here.
 */
package com.calbetor.android_calbetor.di.factories;

import com.calbetor.android_calbetor.domain.interactor.OnBoardingPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for OnBoardingPreferences, built by AppModule.provideOnBoardingPreferences, which takes
 * no dependencies. Each get() calls it again.
 */
public final class ProvideOnBoardingPreferencesFactory implements Factory<OnBoardingPreferences> {
  private final AppModule module;

  public ProvideOnBoardingPreferencesFactory(AppModule module) {
    // This check runs only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public OnBoardingPreferences get() {
    // Null from the module is turned into a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.provideOnBoardingPreferences(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OnBoardingPreferences> create(AppModule module) {
    return new ProvideOnBoardingPreferencesFactory(module);
  }
}
