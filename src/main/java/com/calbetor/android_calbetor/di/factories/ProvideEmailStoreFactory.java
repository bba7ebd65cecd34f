/*
 * Makes EmailStore objects from a UserApi. get() obtains the UserApi from its provider, passes it
 * to AppModule and throws a NullPointerException if the result is null. The module and provider
 * are fixed at construction.
 */
package com.calbetor.android_calbetor.di.factories;

import com.calbetor.android_calbetor.data.service2.UserApi;
import com.calbetor.android_calbetor.domain.interactor.EmailStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for EmailStore, built by AppModule.provideEmailStore from UserApi. Each get() calls
 * provideEmailStore again.
 */
public final class ProvideEmailStoreFactory implements Factory<EmailStore> {
  private final AppModule module;

  private final Provider<UserApi> userApiProvider;

  public ProvideEmailStoreFactory(AppModule module, Provider<UserApi> userApiProvider) {
    assert module != null;
    this.module = module;
    // Enforced only with assertions enabled; otherwise a null provider is kept and dereferenced in
    // get().
    assert userApiProvider != null;
    this.userApiProvider = userApiProvider;
  }

  @Override
  public EmailStore get() {
    return Preconditions.checkNotNull(
        module.provideEmailStore(userApiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EmailStore> create(AppModule module, Provider<UserApi> userApiProvider) {
    return new ProvideEmailStoreFactory(module, userApiProvider);
  }
}
