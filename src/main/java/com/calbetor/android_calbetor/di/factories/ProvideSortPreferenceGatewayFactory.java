/*
 * Dagger factory for SortPreferenceGateway with no providers; get() calls the module's
 * provideSortPreferenceGateway each time and throws a NullPointerException if it returns null.
 */
package com.calbetor.android_calbetor.di.factories;

import com.calbetor.android_calbetor.domain.team.SortPreferenceGateway;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideSortPreferenceGatewayFactory implements Factory<SortPreferenceGateway> {
  private final AppModule module;

  /**
   * With assertions off, a null module is accepted here and the error appears only on get().
   */
  public ProvideSortPreferenceGatewayFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SortPreferenceGateway get() {
    return Preconditions.checkNotNull(
        module.provideSortPreferenceGateway(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SortPreferenceGateway> create(AppModule module) {
    return new ProvideSortPreferenceGatewayFactory(module);
  }
}
