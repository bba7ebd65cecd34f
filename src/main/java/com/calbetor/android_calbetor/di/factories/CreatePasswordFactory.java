/*
 * Produces a CreatePasswordPresenter from a Context, a LoginUseCase2 and an EmailStore by
 * delegating to PresenterFactory.createPassword. The three providers are stored at construction,
 * through the constructor or the static create helper. They are asked for a value again on every
 * get(), which routes through provideCreatePassword, and the factory itself keeps no presenter
 * between calls.
 */
package com.calbetor.android_calbetor.di.factories;

import android.content.Context;

import com.calbetor.android_calbetor.domain.interactor.EmailStore;
import com.calbetor.android_calbetor.domain.interactor.LoginUseCase2;
import com.calbetor.android_calbetor.ui.createpassword.CreatePasswordPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CreatePasswordFactory implements Factory<CreatePasswordPresenter> {
  private final PresenterFactory module;

  private final Provider<Context> contextProvider;

  private final Provider<LoginUseCase2> loginUseCase2Provider;

  private final Provider<EmailStore> emailStoreProvider;

  public CreatePasswordFactory(
      PresenterFactory module,
      Provider<Context> contextProvider,
      Provider<LoginUseCase2> loginUseCase2Provider,
      Provider<EmailStore> emailStoreProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert loginUseCase2Provider != null;
    this.loginUseCase2Provider = loginUseCase2Provider;
    assert emailStoreProvider != null;
    this.emailStoreProvider = emailStoreProvider;
  }

  @Override
  public CreatePasswordPresenter get() {
    return provideCreatePassword();
  }

  public CreatePasswordPresenter provideCreatePassword() {
    // The providers are called in argument order, Context first, before createPassword runs; a
    // provider that throws stops the build, and a null presenter makes checkNotNull throw
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.createPassword(
            contextProvider.get(), loginUseCase2Provider.get(), emailStoreProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CreatePasswordPresenter> create(
      PresenterFactory module,
      Provider<Context> contextProvider,
      Provider<LoginUseCase2> loginUseCase2Provider,
      Provider<EmailStore> emailStoreProvider) {
    return new CreatePasswordFactory(module, contextProvider, loginUseCase2Provider, emailStoreProvider);
  }
}
