/*
 * Gives back whatever provideUgcFlowStore returns on each request, keeping only the module as
 * state; a null result is turned into a NullPointerException.
 */
package com.calbetor.android_calbetor.di.factories;

import com.calbetor.android_calbetor.domain.interactor.settings.UgcFlowStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for UgcFlowStore, built by AppModule.provideUgcFlowStore, which takes no dependencies.
 * Each get() calls it again.
 */
public final class ProvideUgcFlowStoreFactory implements Factory<UgcFlowStore> {
  private final AppModule module;

  public ProvideUgcFlowStoreFactory(AppModule module) {
    // Checked only when Java assertions are enabled; otherwise a null module fails at the first
    // get().
    assert module != null;
    this.module = module;
  }

  @Override
  public UgcFlowStore get() {
    return Preconditions.checkNotNull(
        module.provideUgcFlowStore(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut for the constructor.
   */
  public static Factory<UgcFlowStore> create(AppModule module) {
    return new ProvideUgcFlowStoreFactory(module);
  }
}
