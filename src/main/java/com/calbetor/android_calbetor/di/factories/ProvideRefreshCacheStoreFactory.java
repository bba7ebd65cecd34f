/*
 * Supplies a RefreshCacheStore by calling the module's no-argument provideRefreshCacheStore on
 * each get() and rejecting a null result.
 */
package com.calbetor.android_calbetor.di.factories;

import com.calbetor.android_calbetor.domain.interactor.settings.RefreshCacheStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for RefreshCacheStore, built by AppModule.provideRefreshCacheStore, which takes no
 * dependencies. Each get() calls it again.
 */
public final class ProvideRefreshCacheStoreFactory implements Factory<RefreshCacheStore> {
  private final AppModule module;

  public ProvideRefreshCacheStoreFactory(AppModule module) {
    // Runs only with assertions enabled, so the module reference is not checked in a normal run.
    assert module != null;
    this.module = module;
  }

  @Override
  public RefreshCacheStore get() {
    return Preconditions.checkNotNull(
        module.provideRefreshCacheStore(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor, returned as the Factory interface.
   */
  public static Factory<RefreshCacheStore> create(AppModule module) {
    return new ProvideRefreshCacheStoreFactory(module);
  }
}
