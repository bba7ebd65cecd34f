/*
 * Dagger factory for FamilyInvitesFtueStore that takes no providers; get() delegates straight to
 * the module's provideFamilyInvitesFtueStore and throws a NullPointerException if that returns
 * null.
 */
package com.calbetor.android_calbetor.di.factories;

import com.calbetor.android_calbetor.domain.interactor.settings.FamilyInvitesFtueStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideFamilyInvitesFtueStoreFactory implements Factory<FamilyInvitesFtueStore> {
  private final AppModule module;

  /**
   * A null module passes this check when assertions are disabled and fails only on the first
   * get().
   */
  public ProvideFamilyInvitesFtueStoreFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public FamilyInvitesFtueStore get() {
    return Preconditions.checkNotNull(module.provideFamilyInvitesFtueStore(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FamilyInvitesFtueStore> create(AppModule module) {
    return new ProvideFamilyInvitesFtueStoreFactory(module);
  }
}
