/*
 * Supplies EventApi instances. Each get() asks the Retrofit provider, then the Context provider,
 * and passes both to DataServicesModule.provideUserService, whose result must not be null.
 */
package com.calbetor.android_calbetor.di.factories;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.calbetor.android_calbetor.data.service2.EventApi;

import retrofit2.Retrofit;

public final class DataServiceFactory4 implements Factory<EventApi> {
  /**
   * The module is held by reference, not copied; the factory only keeps the object passed in.
   */
  private final DataServicesModule module;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Context> contextProvider;

  public DataServiceFactory4(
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
  public EventApi get() {
    // checkNotNull returns its argument unchanged when it is non-null and otherwise throws
    // NullPointerException with the given message, so callers of get() never receive null.
    return Preconditions.checkNotNull(
        module.provideUserService(retrofitProvider.get(), contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EventApi> create(
      DataServicesModule module,
      Provider<Retrofit> retrofitProvider,
      Provider<Context> contextProvider) {
    return new DataServiceFactory4(module, retrofitProvider, contextProvider);
  }
}
