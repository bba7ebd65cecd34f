/*
 * Provides FeedApi instances by combining the Retrofit and Context providers with
 * DataServicesModule.provideFeedService each time get() is called, and refuses a null result.
 */
package com.calbetor.android_calbetor.di.factories;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.calbetor.android_calbetor.data.service2.FeedApi;

import retrofit2.Retrofit;

public final class DataServiceFactory6 implements Factory<FeedApi> {
  private final DataServicesModule module;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Context> contextProvider;

  public DataServiceFactory6(
      DataServicesModule module,
      Provider<Retrofit> retrofitProvider,
      Provider<Context> contextProvider) {
    // Each assert guards one constructor argument, but only when assertions are enabled. With them
    // off, a null provider is stored and the failure appears as a NullPointerException in get().
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public FeedApi get() {
    return Preconditions.checkNotNull(
        module.provideFeedService(retrofitProvider.get(), contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FeedApi> create(
      DataServicesModule module,
      Provider<Retrofit> retrofitProvider,
      Provider<Context> contextProvider) {
    // Forwards to the constructor with the same argument order: module, then Retrofit provider,
    // then Context provider.
    return new DataServiceFactory6(module, retrofitProvider, contextProvider);
  }
}
