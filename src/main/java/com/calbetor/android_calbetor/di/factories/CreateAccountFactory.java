/*
 * Produces a CheckForEmailPresenter by calling PresenterFactory.createAccount with a Context and a
 * RegisterUseCase, both read from their providers on each get() call. The module's result is
 * passed through checkNotNull, so a null becomes a NullPointerException instead of a returned
 * value.
 */
package com.calbetor.android_calbetor.di.factories;

import android.content.Context;

import javax.inject.Provider;

import com.calbetor.android_calbetor.domain.interactor.RegisterUseCase;
import com.calbetor.android_calbetor.ui.createaccount.CheckForEmailPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CreateAccountFactory implements Factory<CheckForEmailPresenter> {
  private final PresenterFactory module;

  private final Provider<Context> contextProvider;

  private final Provider<RegisterUseCase> registerUseCaseProvider;

  public CreateAccountFactory(
      PresenterFactory module,
      Provider<Context> contextProvider,
      Provider<RegisterUseCase> registerUseCaseProvider) {
    // Enabled assertions catch a null module or provider here. Disabled ones defer the failure to
    // get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert registerUseCaseProvider != null;
    this.registerUseCaseProvider = registerUseCaseProvider;
  }

  @Override
  public CheckForEmailPresenter get() {
    // Both providers are queried every time, so two get() calls can yield presenters built from
    // different dependency instances if the providers are unscoped.
    return Preconditions.checkNotNull(
        module.createAccount(contextProvider.get(), registerUseCaseProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CheckForEmailPresenter> create(
      PresenterFactory module,
      Provider<Context> contextProvider,
      Provider<RegisterUseCase> registerUseCaseProvider) {
    return new CreateAccountFactory(module, contextProvider, registerUseCaseProvider);
  }
}
