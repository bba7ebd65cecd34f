/*
 * Supplies the auth-header interceptor by passing the StringHolder from authProvider to
 * NetworkModule.provideAuthHeaderInterceptor on each get() call. checkNotNull converts a null
 * result into a NullPointerException.
 */
package com.calbetor.android_calbetor.di.factories;

import javax.inject.Provider;

import okhttp3.Interceptor;

import com.calbetor.android_calbetor.domain.interactor.StringHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthHeaderInterceptorFactory implements Factory<Interceptor> {
  private final NetworkModule module;

  private final Provider<StringHolder> authProvider;

  public AuthHeaderInterceptorFactory(
      NetworkModule module, Provider<StringHolder> authProvider) {
    assert module != null;
    this.module = module;
    assert authProvider != null;
    this.authProvider = authProvider;
  }

  @Override
  public Interceptor get() {
    // The interceptor keeps this holder and reads its value on every request, so a token stored
    // after this call still applies.
    return Preconditions.checkNotNull(
        module.provideAuthHeaderInterceptor(authProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Interceptor> create(
      NetworkModule module, Provider<StringHolder> authProvider) {
    return new AuthHeaderInterceptorFactory(module, authProvider);
  }
}
