/*
 * Produces ConfirmApi objects for injection by calling
 * DataServicesModule.provideNotificationService with a Context and a Retrofit drawn fresh from
 * their providers on each get(), and fails with a NullPointerException if the module returns null.
 */
package com.calbetor.android_calbetor.di.factories;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.calbetor.android_calbetor.data.service2.ConfirmApi;

import retrofit2.Retrofit;

public final class DataServiceFactory3 implements Factory<ConfirmApi> {
  private final DataServicesModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Retrofit> retrofitProvider;

  /**
   * Takes the Context provider before the Retrofit provider, mirroring the module method's
   * parameter order; the two Provider types differ, so swapped arguments are rejected at compile
   * time.
   */
  public DataServiceFactory3(
      DataServicesModule module,
      Provider<Context> contextProvider,
      Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ConfirmApi get() {
    return Preconditions.checkNotNull(
        module.provideNotificationService(contextProvider.get(), retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConfirmApi> create(
      DataServicesModule module,
      Provider<Context> contextProvider,
      Provider<Retrofit> retrofitProvider) {
    return new DataServiceFactory3(module, contextProvider, retrofitProvider);
  }
}
