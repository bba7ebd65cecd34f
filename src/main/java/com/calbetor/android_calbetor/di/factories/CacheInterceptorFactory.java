/*
 * Supplies the network interceptor from NetworkModule.provideCacheInterceptor, which sets every
 * outgoing request's Cache-Control to public with a 60-second max-age. That module method takes no
 * inputs.
 */
package com.calbetor.android_calbetor.di.factories;

import okhttp3.Interceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CacheInterceptorFactory implements Factory<Interceptor> {
  private final NetworkModule module;

  public CacheInterceptorFactory(NetworkModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Interceptor get() {
    return Preconditions.checkNotNull(
        module.provideCacheInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Interceptor> create(NetworkModule module) {
    return new CacheInterceptorFactory(module);
  }
}
