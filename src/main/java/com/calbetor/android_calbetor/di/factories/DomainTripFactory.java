/*
 * Adapts AppModule.provideCredentialStore to the Factory interface: create wraps the module, and
 * each get() calls it anew and throws rather than return null.
 */
package com.calbetor.android_calbetor.di.factories;

import com.calbetor.android_calbetor.domain.interactor.CredentialStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a CredentialStore from AppModule.provideCredentialStore, which takes no dependencies.
 */
public final class DomainTripFactory implements Factory<CredentialStore> {
  private final AppModule module;

  public DomainTripFactory(AppModule module) {
    // Checked only when Java assertions are on; a null module otherwise fails at the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public CredentialStore get() {
    // Throws NullPointerException if provideCredentialStore returns null.
    return Preconditions.checkNotNull(
        module.provideCredentialStore(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CredentialStore> create(AppModule module) {
    return new DomainTripFactory(module);
  }
}
