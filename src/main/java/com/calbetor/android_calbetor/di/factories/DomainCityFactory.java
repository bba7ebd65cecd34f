/*
 * Adapts AppModule.provideIntroTourPreferences to the Factory interface: create wraps the module,
 * and each get() calls it again and rejects null, so no instance is held here.
 */
package com.calbetor.android_calbetor.di.factories;

import com.calbetor.android_calbetor.domain.interactor.IntroTourPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies IntroTourPreferences from AppModule.provideIntroTourPreferences, which takes no dependencies.
 */
public final class DomainCityFactory implements Factory<IntroTourPreferences> {
  private final AppModule module;

  public DomainCityFactory(AppModule module) {
    // Only checked when Java assertions are enabled; otherwise a null module fails on the first
    // get().
    assert module != null;
    this.module = module;
  }

  @Override
  public IntroTourPreferences get() {
    // Throws NullPointerException if provideIntroTourPreferences returns null.
    return Preconditions.checkNotNull(
        module.provideIntroTourPreferences(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IntroTourPreferences> create(AppModule module) {
    return new DomainCityFactory(module);
  }
}
