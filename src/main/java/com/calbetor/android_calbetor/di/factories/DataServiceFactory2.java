/*
 * Builds ConversationApi objects for injection. get() fetches a Retrofit and a Context from the
 * stored providers, passes them to DataServicesModule.provideScheduleService and rejects a null
 * result. The static create method wraps the constructor so that callers receive the Factory
 * interface type.
 */
package com.calbetor.android_calbetor.di.factories;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.calbetor.android_calbetor.data.service2.ConversationApi;

import retrofit2.Retrofit;

public final class DataServiceFactory2 implements Factory<ConversationApi> {
  private final DataServicesModule module;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Context> contextProvider;

  public DataServiceFactory2(
      DataServicesModule module,
      Provider<Retrofit> retrofitProvider,
      Provider<Context> contextProvider) {
    // These asserts only execute when the JVM runs with assertions enabled; otherwise a null
    // argument is stored and fails later inside get().
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ConversationApi get() {
    return Preconditions.checkNotNull(
        module.provideScheduleService(retrofitProvider.get(), contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConversationApi> create(
      DataServicesModule module,
      Provider<Retrofit> retrofitProvider,
      Provider<Context> contextProvider) {
    return new DataServiceFactory2(module, retrofitProvider, contextProvider);
  }
}
