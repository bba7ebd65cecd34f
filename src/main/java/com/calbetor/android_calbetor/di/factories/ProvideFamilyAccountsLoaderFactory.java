/*
 * Hands out FamilyAccountsLoader objects by calling the module anew on each get(), keeping nothing
 * between calls. Construction stores the module and two providers. get() resolves the account API
 * first and the admin flag setter second, then insists on a non-null result.
 */
package com.calbetor.android_calbetor.di.factories;

import com.calbetor.android_calbetor.data.service2.FaAccountApi;
import com.calbetor.android_calbetor.domain.family.AdminFlagSetter;
import com.calbetor.android_calbetor.domain.family.FamilyAccountsLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for FamilyAccountsLoader, built by AppModule.provideFamilyAccountsLoader from
 * FaAccountApi and AdminFlagSetter. Each get() calls provideFamilyAccountsLoader again.
 */
public final class ProvideFamilyAccountsLoaderFactory implements Factory<FamilyAccountsLoader> {
  private final AppModule module;

  private final Provider<FaAccountApi> faAccountApiProvider;

  /**
   * Its value is passed to the module on every call, so any per-call state in AdminFlagSetter
   * depends on how this provider was bound.
   */
  private final Provider<AdminFlagSetter> adminFlagSetterProvider;

  public ProvideFamilyAccountsLoaderFactory(
      AppModule module,
      Provider<FaAccountApi> faAccountApiProvider,
      Provider<AdminFlagSetter> adminFlagSetterProvider) {
    // Enforced only under enabled assertions; without them a null provider is caught only when
    // get() dereferences it.
    assert module != null;
    this.module = module;
    assert faAccountApiProvider != null;
    this.faAccountApiProvider = faAccountApiProvider;
    assert adminFlagSetterProvider != null;
    this.adminFlagSetterProvider = adminFlagSetterProvider;
  }

  @Override
  public FamilyAccountsLoader get() {
    // A null from provideFamilyAccountsLoader becomes a NullPointerException carrying the message
    // below instead of reaching the caller.
    return Preconditions.checkNotNull(
        module.provideFamilyAccountsLoader(
            faAccountApiProvider.get(),
            adminFlagSetterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as calling the constructor, typed as the Factory interface.
   */
  public static Factory<FamilyAccountsLoader> create(
      AppModule module,
      Provider<FaAccountApi> faAccountApiProvider,
      Provider<AdminFlagSetter> adminFlagSetterProvider) {
    return new ProvideFamilyAccountsLoaderFactory(
        module,
        faAccountApiProvider,
        adminFlagSetterProvider);
  }
}
