/*
 * Creates FaAccountApi objects on demand for dependency injection, forwarding a Retrofit and a
 * Context obtained from providers to DataServicesModule.provideSettingsService.
 */
package com.calbetor.android_calbetor.di.factories;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.calbetor.android_calbetor.data.service2.FaAccountApi;

import retrofit2.Retrofit;

public final class DataServiceFactory5 implements Factory<FaAccountApi> {
  private final DataServicesModule module;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Context> contextProvider;

  public DataServiceFactory5(
      DataServicesModule module,
      Provider<Retrofit> retrofitProvider,
      Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public FaAccountApi get() {
    // No instance is kept between calls: two get() calls invoke the module twice, and as that
    // method is written this builds two separate FaRemoteSource objects.
    return Preconditions.checkNotNull(
        module.provideSettingsService(retrofitProvider.get(), contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns the value typed as Factory<FaAccountApi>, so callers depend on the interface rather
   * than on this final class.
   */
  public static Factory<FaAccountApi> create(
      DataServicesModule module,
      Provider<Retrofit> retrofitProvider,
      Provider<Context> contextProvider) {
    return new DataServiceFactory5(module, retrofitProvider, contextProvider);
  }
}
