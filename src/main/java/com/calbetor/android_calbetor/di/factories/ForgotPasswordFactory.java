/*
 * Supplies a ForgotPasswordPresenter to Dagger by passing a Context and a PasswordResetUseCase,
 * each fetched from its provider on every get(), to PresenterFactory.createForgotPassword. A null
 * result is rejected with a NullPointerException.
 */
package com.calbetor.android_calbetor.di.factories;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.calbetor.android_calbetor.domain.interactor.PasswordResetUseCase;
import com.calbetor.android_calbetor.ui.forgotpassword.ForgotPasswordPresenter;

import javax.inject.Provider;

public final class ForgotPasswordFactory implements Factory<ForgotPasswordPresenter> {
  private final PresenterFactory module;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the PasswordResetUseCase that is passed second to createForgotPassword.
   */
  private final Provider<PasswordResetUseCase> passwordRepositoryProvider;

  public ForgotPasswordFactory(
      PresenterFactory module,
      Provider<Context> contextProvider,
      Provider<PasswordResetUseCase> passwordRepositoryProvider) {
    // These asserts apply only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert passwordRepositoryProvider != null;
    this.passwordRepositoryProvider = passwordRepositoryProvider;
  }

  @Override
  public ForgotPasswordPresenter get() {
    // Both providers are read again on every call; nothing is cached here.
    return Preconditions.checkNotNull(
        module.createForgotPassword(contextProvider.get(), passwordRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor.
   */
  public static Factory<ForgotPasswordPresenter> create(
      PresenterFactory module,
      Provider<Context> contextProvider,
      Provider<PasswordResetUseCase> passwordRepositoryProvider) {
    return new ForgotPasswordFactory(module, contextProvider, passwordRepositoryProvider);
  }
}
