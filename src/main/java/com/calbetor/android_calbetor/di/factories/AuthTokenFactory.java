/*
 * Supplies the StringHolder token store from NetworkModule.provideAuthProvider, which builds an
 * AuthTokenStoreImpl and needs no inputs, so the factory holds only the module.
 */
package com.calbetor.android_calbetor.di.factories;

import com.calbetor.android_calbetor.domain.interactor.StringHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthTokenFactory implements Factory<StringHolder> {
  private final NetworkModule module;

  public AuthTokenFactory(NetworkModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public StringHolder get() {
    return Preconditions.checkNotNull(
        module.provideAuthProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StringHolder> create(NetworkModule module) {
    return new AuthTokenFactory(module);
  }
}
