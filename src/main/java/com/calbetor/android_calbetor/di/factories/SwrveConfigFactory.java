/*
 * Adapts AppModule.provideFlagWriter to Dagger's Factory: create wraps the module, and each get()
 * calls it again and rejects null, so no FlagWriter is kept here.
 */
package com.calbetor.android_calbetor.di.factories;

import com.calbetor.common.swrve.storage.FlagWriter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a FlagWriter from AppModule.provideFlagWriter, which takes no dependencies.
 */
public final class SwrveConfigFactory implements Factory<FlagWriter> {
  private final AppModule module;

  public SwrveConfigFactory(AppModule module) {
    // Checked only when Java assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public FlagWriter get() {
    // Throws NullPointerException if provideFlagWriter returns null.
    return Preconditions.checkNotNull(
        module.provideFlagWriter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static form of the constructor.
   */
  public static Factory<FlagWriter> create(AppModule module) {
    return new SwrveConfigFactory(module);
  }
}
