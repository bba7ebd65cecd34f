/*
 * Produces FamilyMembersLoader objects from the module and one account-API provider, both fixed at
 * construction. On each get() the provider is resolved and its value passed to the module. Nothing
 * is memoised here, so any reuse of the loader must come from how this factory is wired in the
 * component.
 */
package com.calbetor.android_calbetor.di.factories;

import com.calbetor.android_calbetor.data.service2.FaAccountApi;
import com.calbetor.android_calbetor.domain.family.FamilyMembersLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for FamilyMembersLoader, built by AppModule.provideFamilyMembersLoader from FaAccountApi.
 * Each get() calls provideFamilyMembersLoader again.
 */
public final class ProvideFamilyMembersLoaderFactory implements Factory<FamilyMembersLoader> {
  private final AppModule module;

  /**
   * Only dereferenced inside get(), so building this factory never forces the FaAccountApi to
   * exist.
   */
  private final Provider<FaAccountApi> faAccountApiProvider;

  public ProvideFamilyMembersLoaderFactory(
      AppModule module,
      Provider<FaAccountApi> faAccountApiProvider) {
    // Active only with assertions enabled.
    assert module != null;
    this.module = module;
    assert faAccountApiProvider != null;
    this.faAccountApiProvider = faAccountApiProvider;
  }

  @Override
  public FamilyMembersLoader get() {
    // Guarantees a non-null loader, or throws a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideFamilyMembersLoader(faAccountApiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FamilyMembersLoader> create(
      AppModule module,
      Provider<FaAccountApi> faAccountApiProvider) {
    return new ProvideFamilyMembersLoaderFactory(module, faAccountApiProvider);
  }
}
