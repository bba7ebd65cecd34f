/*
 * Supplies a SessionValidator on demand from a StringHolder and a CurrentUserProvider, each
 * fetched from its provider on every get(). It rejects a null result from the module.
 */
package com.calbetor.android_calbetor.di.factories;

import com.calbetor.android_calbetor.domain.interactor.CurrentUserProvider;
import com.calbetor.android_calbetor.domain.interactor.SessionValidator;
import com.calbetor.android_calbetor.domain.interactor.StringHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for SessionValidator, built by AppModule.provideSessionValidator from StringHolder and
 * CurrentUserProvider. Each get() calls provideSessionValidator again.
 */
public final class ProvideSessionValidatorFactory implements Factory<SessionValidator> {
  private final AppModule module;

  /**
   * Typed as StringHolder; its value becomes the first argument of provideSessionValidator.
   */
  private final Provider<StringHolder> authTokenStoreProvider;

  /**
   * This is a provider of a CurrentUserProvider, so get() on it yields the CurrentUserProvider
   * object itself, not a user.
   */
  private final Provider<CurrentUserProvider> currentUserProviderProvider;

  public ProvideSessionValidatorFactory(
      AppModule module,
      Provider<StringHolder> authTokenStoreProvider,
      Provider<CurrentUserProvider> currentUserProviderProvider) {
    // Checked only with assertions enabled; otherwise a null fails later inside get().
    assert module != null;
    this.module = module;
    assert authTokenStoreProvider != null;
    this.authTokenStoreProvider = authTokenStoreProvider;
    assert currentUserProviderProvider != null;
    this.currentUserProviderProvider = currentUserProviderProvider;
  }

  @Override
  public SessionValidator get() {
    // The StringHolder is fetched before the CurrentUserProvider, and nothing is cached between
    // calls.
    return Preconditions.checkNotNull(
        module.provideSessionValidator(
            authTokenStoreProvider.get(),
            currentUserProviderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SessionValidator> create(
      AppModule module,
      Provider<StringHolder> authTokenStoreProvider,
      Provider<CurrentUserProvider> currentUserProviderProvider) {
    return new ProvideSessionValidatorFactory(
        module,
        authTokenStoreProvider,
        currentUserProviderProvider);
  }
}
