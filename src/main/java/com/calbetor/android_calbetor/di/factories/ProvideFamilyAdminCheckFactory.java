/*
 * Builds a FamilyAdminCheck on every get() by calling the module, with no providers to resolve, so
 * the module is the only state held.
 */
package com.calbetor.android_calbetor.di.factories;

import com.calbetor.android_calbetor.domain.family.FamilyAdminCheck;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for FamilyAdminCheck, built by AppModule.provideFamilyAdminCheck, which takes no
 * dependencies. Each get() calls it again.
 */
public final class ProvideFamilyAdminCheckFactory implements Factory<FamilyAdminCheck> {
  private final AppModule module;

  public ProvideFamilyAdminCheckFactory(AppModule module) {
    // Checked only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public FamilyAdminCheck get() {
    // A null from the module is rejected here with a NullPointerException that carries the message
    // below.
    return Preconditions.checkNotNull(
        module.provideFamilyAdminCheck(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FamilyAdminCheck> create(AppModule module) {
    return new ProvideFamilyAdminCheckFactory(module);
  }
}
