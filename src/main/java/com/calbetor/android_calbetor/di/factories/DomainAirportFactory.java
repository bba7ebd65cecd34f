/*
 * Turns AppModule.provideFamilyAccountAction into a Factory. create stores the module and an
 * FaAccountApi provider, and each get() pulls a fresh value from that provider, passes it to the
 * module and checks that the result is not null.
 */
package com.calbetor.android_calbetor.di.factories;

import com.calbetor.android_calbetor.data.service2.FaAccountApi;
import com.calbetor.android_calbetor.domain.family.FamilyAccountAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a FamilyAccountAction through AppModule.provideFamilyAccountAction from the FaAccountApi provider.
 * Each get() calls the module again.
 */
public final class DomainAirportFactory implements Factory<FamilyAccountAction> {
  private final AppModule module;

  /**
   * Held as a Provider so the FaAccountApi is looked up at get() time, not at construction.
   */
  private final Provider<FaAccountApi> faAccountApiProvider;

  public DomainAirportFactory(AppModule module, Provider<FaAccountApi> faAccountApiProvider) {
    // Checked only when Java assertions are enabled.
    assert module != null;
    this.module = module;
    assert faAccountApiProvider != null;
    this.faAccountApiProvider = faAccountApiProvider;
  }

  @Override
  public FamilyAccountAction get() {
    // A null from provideFamilyAccountAction throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideFamilyAccountAction(faAccountApiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FamilyAccountAction> create(AppModule module, Provider<FaAccountApi> faAccountApiProvider) {
    return new DomainAirportFactory(module, faAccountApiProvider);
  }
}
