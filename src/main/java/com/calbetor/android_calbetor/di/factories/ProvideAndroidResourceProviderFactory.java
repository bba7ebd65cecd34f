/*
 * Lets Dagger obtain a TimeZoneResolver on demand by wrapping one AppModule call, reading the
 * Context from its provider each time.
 */
package com.calbetor.android_calbetor.di.factories;

import android.content.Context;
import com.calbetor.android_calbetor.domain.interactor.TimeZoneResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for TimeZoneResolver, built by AppModule.provideAndroidResourceProvider from Context.
 * Each get() calls provideAndroidResourceProvider again.
 */
public final class ProvideAndroidResourceProviderFactory implements Factory<TimeZoneResolver> {
  private final AppModule module;

  /**
   * Read at every get(), not at construction.
   */
  private final Provider<Context> contextProvider;

  public ProvideAndroidResourceProviderFactory(
      AppModule module,
      Provider<Context> contextProvider) {
    // These asserts run only with assertions enabled. Otherwise a null is stored and only fails
    // once get() uses it.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  /**
   * A null from the module method throws NullPointerException with the message below, instead of
   * reaching the injection site.
   */
  @Override
  public TimeZoneResolver get() {
    return Preconditions.checkNotNull(
        module.provideAndroidResourceProvider(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TimeZoneResolver> create(
      AppModule module,
      Provider<Context> contextProvider) {
    return new ProvideAndroidResourceProviderFactory(module, contextProvider);
  }
}
