/*
 * Supplies the error-reporting interceptor from NetworkModule.provideHttpErrorsInterceptor, which
 * logs failed or non-2xx requests and then passes the response or exception through. The module
 * method takes no inputs.
 */
package com.calbetor.android_calbetor.di.factories;

import okhttp3.Interceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HttpErrorsInterceptorFactory implements Factory<Interceptor> {
  private final NetworkModule module;

  public HttpErrorsInterceptorFactory(NetworkModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Interceptor get() {
    return Preconditions.checkNotNull(
        module.provideHttpErrorsInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Interceptor> create(NetworkModule module) {
    return new HttpErrorsInterceptorFactory(module);
  }
}
