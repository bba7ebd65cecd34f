/*
 * Produces FamilyGroupsLoader objects for injection from a module and one account-API provider,
 * both captured at construction. Each get() resolves that provider and passes its value to the
 * module. No result is kept, so repeated calls return whatever the module builds each time.
 */
package com.calbetor.android_calbetor.di.factories;

import com.calbetor.android_calbetor.data.service2.FaAccountApi;
import com.calbetor.android_calbetor.domain.family.FamilyGroupsLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for FamilyGroupsLoader, built by AppModule.provideFamilyGroupsLoader from FaAccountApi.
 * Each get() calls provideFamilyGroupsLoader again.
 */
public final class ProvideFamilyGroupsLoaderFactory implements Factory<FamilyGroupsLoader> {
  private final AppModule module;

  /**
   * Read once per get(), never during construction, so a provider that cannot yet supply its value
   * is not touched until the first request.
   */
  private final Provider<FaAccountApi> faAccountApiProvider;

  public ProvideFamilyGroupsLoaderFactory(
      AppModule module,
      Provider<FaAccountApi> faAccountApiProvider) {
    // Runs only with assertions enabled; otherwise a null is stored without complaint.
    assert module != null;
    this.module = module;
    assert faAccountApiProvider != null;
    this.faAccountApiProvider = faAccountApiProvider;
  }

  @Override
  public FamilyGroupsLoader get() {
    // A null return from the module is turned into a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideFamilyGroupsLoader(faAccountApiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FamilyGroupsLoader> create(
      AppModule module,
      Provider<FaAccountApi> faAccountApiProvider) {
    return new ProvideFamilyGroupsLoaderFactory(module, faAccountApiProvider);
  }
}
