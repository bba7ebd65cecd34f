/*
 * Builds a UserInteractor on request from a UserApi and an EmailStore, each resolved through its
 * provider at call time and passed to the module; nothing is cached in this class.
 */
package com.calbetor.android_calbetor.di.factories;

import com.calbetor.android_calbetor.data.service2.UserApi;
import com.calbetor.android_calbetor.domain.interactor.EmailStore;
import com.calbetor.android_calbetor.domain.interactor.UserInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for UserInteractor, built by AppModule.provideUserInteractor from UserApi and EmailStore.
 * Each get() calls provideUserInteractor again.
 */
public final class ProvideUserInteractorFactory implements Factory<UserInteractor> {
  private final AppModule module;

  private final Provider<UserApi> userApiProvider;

  private final Provider<EmailStore> emailStoreProvider;

  /**
   * Keeps the providers uncalled, so no dependency is built until get().
   */
  public ProvideUserInteractorFactory(
      AppModule module,
      Provider<UserApi> userApiProvider,
      Provider<EmailStore> emailStoreProvider) {
    // Runs only with assertions enabled; a null otherwise fails later in get().
    assert module != null;
    this.module = module;
    assert userApiProvider != null;
    this.userApiProvider = userApiProvider;
    assert emailStoreProvider != null;
    this.emailStoreProvider = emailStoreProvider;
  }

  @Override
  public UserInteractor get() {
    // UserApi resolves before EmailStore; a throwing provider skips the module call, and a null
    // result raises a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideUserInteractor(userApiProvider.get(), emailStoreProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserInteractor> create(
      AppModule module,
      Provider<UserApi> userApiProvider,
      Provider<EmailStore> emailStoreProvider) {
    return new ProvideUserInteractorFactory(module, userApiProvider, emailStoreProvider);
  }
}
