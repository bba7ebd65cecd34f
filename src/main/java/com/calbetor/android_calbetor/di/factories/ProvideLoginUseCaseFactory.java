/*
 * Builds a LoginUseCase from three collaborators, a UserApi, a CredentialStore and a SessionStore,
 * each obtained from its own provider and passed in that order to the module's
 * provideLoginUseCase. Construction only records the module and the providers; nothing is resolved
 * until get().
 */
package com.calbetor.android_calbetor.di.factories;

import com.calbetor.android_calbetor.data.service2.UserApi;
import com.calbetor.android_calbetor.domain.interactor.CredentialStore;
import com.calbetor.android_calbetor.domain.interactor.LoginUseCase;
import com.calbetor.android_calbetor.domain.interactor.SessionStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for LoginUseCase. It keeps no instance of its own, so every get() calls
 * provideLoginUseCase again.
 */
public final class ProvideLoginUseCaseFactory implements Factory<LoginUseCase> {
  private final AppModule module;

  private final Provider<UserApi> userApiProvider;

  private final Provider<CredentialStore> credentialStoreProvider;

  private final Provider<SessionStore> sessionStoreProvider;

  public ProvideLoginUseCaseFactory(
      AppModule module,
      Provider<UserApi> userApiProvider,
      Provider<CredentialStore> credentialStoreProvider,
      Provider<SessionStore> sessionStoreProvider) {
    // Each assert fires only when assertions are enabled; with them off, a null provider is
    // accepted here and fails at its first use in get().
    assert module != null;
    this.module = module;
    assert userApiProvider != null;
    this.userApiProvider = userApiProvider;
    assert credentialStoreProvider != null;
    this.credentialStoreProvider = credentialStoreProvider;
    assert sessionStoreProvider != null;
    this.sessionStoreProvider = sessionStoreProvider;
  }

  @Override
  public LoginUseCase get() {
    // Java evaluates the three provider calls left to right before provideLoginUseCase runs, so if
    // the credential provider throws, the session provider is never asked. A null result is
    // rejected with a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.provideLoginUseCase(
            userApiProvider.get(),
            credentialStoreProvider.get(),
            sessionStoreProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginUseCase> create(
      AppModule module,
      Provider<UserApi> userApiProvider,
      Provider<CredentialStore> credentialStoreProvider,
      Provider<SessionStore> sessionStoreProvider) {
    return new ProvideLoginUseCaseFactory(
        module, userApiProvider, credentialStoreProvider, sessionStoreProvider);
  }
}
