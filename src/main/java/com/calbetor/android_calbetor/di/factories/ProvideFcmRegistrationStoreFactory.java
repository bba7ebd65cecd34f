/*
 * Dagger factory for FcmRegistrationStore with no dependencies of its own; each get() calls the
 * module's provideFcmRegistrationStore again and rejects a null result.
 */
package com.calbetor.android_calbetor.di.factories;

import com.calbetor.android_calbetor.domain.interactor.FcmRegistrationStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideFcmRegistrationStoreFactory implements Factory<FcmRegistrationStore> {
  private final AppModule module;

  public ProvideFcmRegistrationStoreFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public FcmRegistrationStore get() {
    return Preconditions.checkNotNull(
        module.provideFcmRegistrationStore(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a new factory bound to the given module. It keeps no cached store, so any caching is
   * up to the module.
   */
  public static Factory<FcmRegistrationStore> create(AppModule module) {
    return new ProvideFcmRegistrationStoreFactory(module);
  }
}
