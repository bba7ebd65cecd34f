/*
 * Returns a FlagReader from the module on each get(), with no dependencies to resolve and no
 * instance kept here.
 */
package com.calbetor.android_calbetor.di.factories;

import com.calbetor.common.swrve.storage.FlagReader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for FlagReader, built by AppModule.provideFlagReader, which takes no dependencies. Each
 * get() calls it again.
 */
public final class ProvideFlagReaderFactory implements Factory<FlagReader> {
  private final AppModule module;

  public ProvideFlagReaderFactory(AppModule module) {
    // Takes effect only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public FlagReader get() {
    // A null FlagReader from the module leads to a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideFlagReader(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FlagReader> create(AppModule module) {
    return new ProvideFlagReaderFactory(module);
  }
}
