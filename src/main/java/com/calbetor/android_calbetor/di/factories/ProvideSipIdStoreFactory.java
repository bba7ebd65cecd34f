/*
 * Supplies a SipIdStore by calling the module's no-argument provideSipIdStore on every get() and
 * throwing if it returns null.
 */
package com.calbetor.android_calbetor.di.factories;

import com.calbetor.android_calbetor.domain.interactor.SipIdStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for SipIdStore, built by AppModule.provideSipIdStore, which takes no dependencies. Each
 * get() calls it again.
 */
public final class ProvideSipIdStoreFactory implements Factory<SipIdStore> {
  private final AppModule module;

  public ProvideSipIdStoreFactory(AppModule module) {
    // Enforced only with assertions on; otherwise a null module fails on the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public SipIdStore get() {
    return Preconditions.checkNotNull(
        module.provideSipIdStore(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor.
   */
  public static Factory<SipIdStore> create(AppModule module) {
    return new ProvideSipIdStoreFactory(module);
  }
}
