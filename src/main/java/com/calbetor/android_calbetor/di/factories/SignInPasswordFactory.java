package com.calbetor.android_calbetor.di.factories;

import android.content.Context;

import com.calbetor.android_calbetor.domain.identity.MagicLinkRequestInteractor;
import com.calbetor.android_calbetor.domain.interactor.LoginUseCase;
import com.calbetor.android_calbetor.ui.signin.password.SignInPasswordPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a SignInPasswordPresenter from a Context, a LoginUseCase and a MagicLinkRequestInteractor
 * through PresenterFactory.createPasswordSignIn.
 */
public final class SignInPasswordFactory
  implements Factory<SignInPasswordPresenter>
{
  private final PresenterFactory module;
  private final Provider<Context> context;
  private final Provider<LoginUseCase> passwordValidationUseCase;
  
  @Override
  public SignInPasswordPresenter get()
  {
    return provide();
  }
  
  private final Provider<MagicLinkRequestInteractor> passwordUseCase;
  
  /**
   * These null checks are asserts, so they only fire when assertions are enabled.
   */
  public SignInPasswordFactory(PresenterFactory module, Provider<Context> context, Provider<LoginUseCase> passwordValidationUseCase, Provider<MagicLinkRequestInteractor> passwordUseCase)
  {
    assert (module != null);
    this.module = module;
    assert (context != null);
    this.context = context;
    assert (passwordValidationUseCase != null);
    this.passwordValidationUseCase = passwordValidationUseCase;
    assert (passwordUseCase != null);
    this.passwordUseCase = passwordUseCase;
  }
  
  /**
   * Calls get() on all three providers on every call; nothing is cached here. A null presenter
   * from the module becomes a NullPointerException.
   */
  public SignInPasswordPresenter provide()
  {
    return Preconditions.checkNotNull(module.createPasswordSignIn(context.get(), passwordValidationUseCase.get(), passwordUseCase.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  public static Factory<SignInPasswordPresenter> create(PresenterFactory module, Provider<Context> context, Provider<LoginUseCase> passwordValidationUseCase, Provider<MagicLinkRequestInteractor> passwordUseCase)
  {
    return new SignInPasswordFactory(module, context, passwordValidationUseCase, passwordUseCase);
  }
}
