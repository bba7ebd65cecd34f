/*
 * Produces LoginUseCase2 objects for injection by gathering four dependencies from their providers
 * and passing them to the module method. The constructor only records the module and the
 * providers, and all resolving happens in get(), once per call. The scoping of each provider
 * therefore decides what is shared between results. create() is a static shortcut to the same
 * constructor.
 */
package com.calbetor.android_calbetor.di.factories;

import com.calbetor.android_calbetor.data.service2.UserApi;
import com.calbetor.android_calbetor.domain.interactor.CredentialStore;
import com.calbetor.android_calbetor.domain.interactor.LoginUseCase2;
import com.calbetor.android_calbetor.domain.interactor.SessionStore;
import com.calbetor.android_calbetor.domain.interactor.StringHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for LoginUseCase2, built by AppModule.provideLoginUseCase2 from UserApi, CredentialStore,
 * SessionStore and StringHolder. Each get() calls provideLoginUseCase2 again.
 */
public final class ProvideLoginUseCase2Factory implements Factory<LoginUseCase2> {
  private final AppModule module;

  private final Provider<UserApi> userApiProvider;

  private final Provider<CredentialStore> credentialStoreProvider;

  private final Provider<SessionStore> sessionStoreProvider;

  /**
   * Supplies the StringHolder passed last to provideLoginUseCase2.
   */
  private final Provider<StringHolder> authTokenProvider;

  public ProvideLoginUseCase2Factory(
      AppModule module,
      Provider<UserApi> userApiProvider,
      Provider<CredentialStore> credentialStoreProvider,
      Provider<SessionStore> sessionStoreProvider,
      Provider<StringHolder> authTokenProvider) {
    // Each assert runs only with assertions enabled. Otherwise a null provider is stored and fails
    // on the first get().
    assert module != null;
    this.module = module;
    assert userApiProvider != null;
    this.userApiProvider = userApiProvider;
    assert credentialStoreProvider != null;
    this.credentialStoreProvider = credentialStoreProvider;
    assert sessionStoreProvider != null;
    this.sessionStoreProvider = sessionStoreProvider;
    assert authTokenProvider != null;
    this.authTokenProvider = authTokenProvider;
  }

  @Override
  public LoginUseCase2 get() {
    // Java evaluates the arguments left to right, so the providers are queried in the order
    // UserApi, CredentialStore, SessionStore, StringHolder. A null result from the module throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideLoginUseCase2(
            userApiProvider.get(),
            credentialStoreProvider.get(),
            sessionStoreProvider.get(),
            authTokenProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginUseCase2> create(
      AppModule module,
      Provider<UserApi> userApiProvider,
      Provider<CredentialStore> credentialStoreProvider,
      Provider<SessionStore> sessionStoreProvider,
      Provider<StringHolder> authTokenProvider) {
    return new ProvideLoginUseCase2Factory(
        module,
        userApiProvider,
        credentialStoreProvider,
        sessionStoreProvider,
        authTokenProvider);
  }
}
