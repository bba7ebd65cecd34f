/*
 * Returns a LaunchedStore from the module on each get(), holding only the module and resolving no
 * dependencies.
 */
package com.calbetor.android_calbetor.di.factories;

import com.calbetor.android_calbetor.domain.interactor.settings.LaunchedStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for LaunchedStore, built by AppModule.provideLaunchedStore, which takes no dependencies.
 * Each get() calls it again.
 */
public final class ProvideLaunchedStoreFactory implements Factory<LaunchedStore> {
  private final AppModule module;

  public ProvideLaunchedStoreFactory(AppModule module) {
    // Active only with assertions enabled; a null module otherwise fails in get().
    assert module != null;
    this.module = module;
  }

  @Override
  public LaunchedStore get() {
    // A null from provideLaunchedStore becomes a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideLaunchedStore(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LaunchedStore> create(AppModule module) {
    return new ProvideLaunchedStoreFactory(module);
  }
}
