/*
 * Builds the app's OkHttpClient by calling NetworkModule.provideOkHttpClient with a Cache and four
 * Interceptors, all taken from their providers on each get() call. The four interceptor providers
 * share the type Provider<Interceptor>, so only their position tells them apart. The constructor,
 * create and get all rely on the order auth, cache, http errors, login. checkNotNull turns a null
 * client into a NullPointerException.
 */
package com.calbetor.android_calbetor.di.factories;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<Cache> cacheProvider;

  private final Provider<Interceptor> authInterceptorProvider;

  private final Provider<Interceptor> cacheInterceptorProvider;

  private final Provider<Interceptor> httpErrorsInterceptorProvider;

  private final Provider<Interceptor> loginInterceptorProvider;

  public OkHttpClientFactory(
      NetworkModule module,
      Provider<Cache> cacheProvider,
      Provider<Interceptor> authInterceptorProvider,
      Provider<Interceptor> cacheInterceptorProvider,
      Provider<Interceptor> httpErrorsInterceptorProvider,
      Provider<Interceptor> loginInterceptorProvider) {
    // Assertions, when enabled, reject any null provider. Disabled, a null is stored and fails at
    // its get() in the method below.
    assert module != null;
    this.module = module;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
    assert authInterceptorProvider != null;
    this.authInterceptorProvider = authInterceptorProvider;
    assert cacheInterceptorProvider != null;
    this.cacheInterceptorProvider = cacheInterceptorProvider;
    assert httpErrorsInterceptorProvider != null;
    this.httpErrorsInterceptorProvider = httpErrorsInterceptorProvider;
    assert loginInterceptorProvider != null;
    this.loginInterceptorProvider = loginInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Argument positions must line up with provideOkHttpClient's parameters. Swapping two
    // Interceptor providers still compiles but installs each interceptor in the wrong slot,
    // changing their order in the client's chain.
    return Preconditions.checkNotNull(
        module.provideOkHttpClient(
            cacheProvider.get(),
            authInterceptorProvider.get(),
            cacheInterceptorProvider.get(),
            httpErrorsInterceptorProvider.get(),
            loginInterceptorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(
      NetworkModule module,
      Provider<Cache> cacheProvider,
      Provider<Interceptor> authInterceptorProvider,
      Provider<Interceptor> cacheInterceptorProvider,
      Provider<Interceptor> httpErrorsInterceptorProvider,
      Provider<Interceptor> loginInterceptorProvider) {
    // Passes the providers straight through in the same positional order the constructor expects.
    return new OkHttpClientFactory(
        module,
        cacheProvider,
        authInterceptorProvider,
        cacheInterceptorProvider,
        httpErrorsInterceptorProvider,
        loginInterceptorProvider);
  }
}
