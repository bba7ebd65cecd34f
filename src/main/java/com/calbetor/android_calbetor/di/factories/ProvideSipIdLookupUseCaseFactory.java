/*
 * Supplies a SipIdLookupUseCase on demand by passing the UserApi from its provider to the module
 * and rejecting a null result.
 */
package com.calbetor.android_calbetor.di.factories;

import com.calbetor.android_calbetor.data.service2.UserApi;
import com.calbetor.android_calbetor.domain.interactor.SipIdLookupUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for SipIdLookupUseCase, built by AppModule.provideSipIdLookupUseCase from UserApi. Each
 * get() calls provideSipIdLookupUseCase again.
 */
public final class ProvideSipIdLookupUseCaseFactory implements Factory<SipIdLookupUseCase> {
  private final AppModule module;

  private final Provider<UserApi> userApiProvider;

  public ProvideSipIdLookupUseCaseFactory(AppModule module, Provider<UserApi> userApiProvider) {
    // Only checked when assertions are enabled; otherwise a null shows up as a
    // NullPointerException in get().
    assert module != null;
    this.module = module;
    assert userApiProvider != null;
    this.userApiProvider = userApiProvider;
  }

  @Override
  public SipIdLookupUseCase get() {
    // The UserApi is fetched again on every call, and a null use case throws with the message
    // below.
    return Preconditions.checkNotNull(
        module.provideSipIdLookupUseCase(userApiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that returns only the Factory interface.
   */
  public static Factory<SipIdLookupUseCase> create(
      AppModule module,
      Provider<UserApi> userApiProvider) {
    return new ProvideSipIdLookupUseCaseFactory(module, userApiProvider);
  }
}
