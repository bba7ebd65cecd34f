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
 * Dagger factory for LoginUseCase2. It keeps no instance of its own, so every get() calls
 * provideLoginUseCase2 again.
 */
public final class ProvideLoginUseCaseFactory implements Factory<LoginUseCase2> {
  private final AppModule module;

  private final Provider<UserApi> userApiProvider;

  private final Provider<CredentialStore> credentialStoreProvider;

  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<StringHolder> stringHolderProvider;

  public ProvideLoginUseCaseFactory(
      AppModule module,
      Provider<UserApi> userApiProvider,
      Provider<CredentialStore> credentialStoreProvider,
      Provider<SessionStore> sessionStoreProvider,
      Provider<StringHolder> stringHolderProvider) {
    // These asserts run only when Java assertions are enabled. Otherwise a null provider is stored
    // here and fails later at get().
    assert module != null;
    this.module = module;
    assert userApiProvider != null;
    this.userApiProvider = userApiProvider;
    assert credentialStoreProvider != null;
    this.credentialStoreProvider = credentialStoreProvider;
    assert sessionStoreProvider != null;
    this.sessionStoreProvider = sessionStoreProvider;
    assert stringHolderProvider != null;
    this.stringHolderProvider = stringHolderProvider;
  }

  @Override
  public LoginUseCase2 get() {
    // Each provider is read on every call, in the module method's parameter order. A null result
    // from the module throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideLoginUseCase2(
            userApiProvider.get(),
            credentialStoreProvider.get(),
            sessionStoreProvider.get(),
            stringHolderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as calling the constructor.
   */
  public static Factory<LoginUseCase2> create(
      AppModule module,
      Provider<UserApi> userApiProvider,
      Provider<CredentialStore> credentialStoreProvider,
      Provider<SessionStore> sessionStoreProvider,
      Provider<StringHolder> stringHolderProvider) {
    return new ProvideLoginUseCaseFactory(
        module, userApiProvider, credentialStoreProvider, sessionStoreProvider, stringHolderProvider);
  }
}
