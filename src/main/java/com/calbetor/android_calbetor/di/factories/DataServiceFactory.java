/*
 * Supplies AssetApi instances to the Dagger graph by taking a Retrofit and a Context from their
 * providers and handing them to DataServicesModule.provideAuthService. Nothing is cached here:
 * every get() call runs the module method again, and a null result becomes a NullPointerException.
 */
package com.calbetor.android_calbetor.di.factories;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.calbetor.android_calbetor.data.service2.AssetApi;

import retrofit2.Retrofit;

public final class DataServiceFactory implements Factory<AssetApi> {
  private final DataServicesModule module;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Context> contextProvider;

  public DataServiceFactory(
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
  public AssetApi get() {
    // Arguments are evaluated left to right, so the Retrofit provider is queried before the
    // Context provider, and each is queried once per get() call.
    return Preconditions.checkNotNull(
        module.provideAuthService(retrofitProvider.get(), contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AssetApi> create(
      DataServicesModule module,
      Provider<Retrofit> retrofitProvider,
      Provider<Context> contextProvider) {
    return new DataServiceFactory(module, retrofitProvider, contextProvider);
  }
}
