/*
 * Supplies the login interceptor by passing the StringHolder from authProvider to
 * NetworkModule.provideLoginInterceptor, which wraps it with the module's base URL in a
 * TokenRefreshInterceptor. checkNotNull turns a null result into a NullPointerException.
 */
package com.calbetor.android_calbetor.di.factories;

import javax.inject.Provider;

import okhttp3.Interceptor;

import com.calbetor.android_calbetor.domain.interactor.StringHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginInterceptorFactory implements Factory<Interceptor> {
  private final NetworkModule module;

  private final Provider<StringHolder> authProvider;

  public LoginInterceptorFactory(
      NetworkModule module, Provider<StringHolder> authProvider) {
    assert module != null;
    this.module = module;
    assert authProvider != null;
    this.authProvider = authProvider;
  }

  @Override
  public Interceptor get() {
    // The holder is read from authProvider on each get() call, so it comes from the same binding
    // the auth-header interceptor uses.
    return Preconditions.checkNotNull(
        module.provideLoginInterceptor(authProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Interceptor> create(
      NetworkModule module, Provider<StringHolder> authProvider) {
    return new LoginInterceptorFactory(module, authProvider);
  }
}
