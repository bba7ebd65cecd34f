/*
 * Wraps AppModule.provideCurrentUserProvider, which needs no inputs, behind the Factory interface.
 * get() only calls the module and throws a NullPointerException if it returns null.
 */
package com.calbetor.android_calbetor.di.factories;

import com.calbetor.android_calbetor.domain.interactor.CurrentUserProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for CurrentUserProvider, built by AppModule.provideCurrentUserProvider, which takes no
 * dependencies. Each get() calls it again.
 */
public final class ProvideCurrentUserProviderFactory implements Factory<CurrentUserProvider> {
  private final AppModule module;

  public ProvideCurrentUserProviderFactory(AppModule module) {
    // Checked only when assertions are enabled; otherwise a null module fails at the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public CurrentUserProvider get() {
    return Preconditions.checkNotNull(
        module.provideCurrentUserProvider(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CurrentUserProvider> create(AppModule module) {
    return new ProvideCurrentUserProviderFactory(module);
  }
}
