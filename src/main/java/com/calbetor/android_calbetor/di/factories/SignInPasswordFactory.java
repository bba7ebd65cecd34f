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
  public SignInPasswordFactory(PresenterFactory paramPresenterFactory, Provider<Context> paramProvider, Provider<LoginUseCase> paramProvider1, Provider<MagicLinkRequestInteractor> paramProvider2)
  {
    assert (paramPresenterFactory != null);
    module = paramPresenterFactory;
    assert (paramProvider != null);
    context = paramProvider;
    assert (paramProvider1 != null);
    passwordValidationUseCase = paramProvider1;
    assert (paramProvider2 != null);
    passwordUseCase = paramProvider2;
  }
  
  /**
   * Calls get() on all three providers on every call; nothing is cached here. A null presenter
   * from the module becomes a NullPointerException.
   */
  public SignInPasswordPresenter provide()
  {
    return Preconditions.checkNotNull(module.createPasswordSignIn(context.get(), passwordValidationUseCase.get(), passwordUseCase.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  public static Factory<SignInPasswordPresenter> create(PresenterFactory paramPresenterFactory, Provider<Context> paramProvider, Provider<LoginUseCase> paramProvider1, Provider<MagicLinkRequestInteractor> paramProvider2)
  {
    return new SignInPasswordFactory(paramPresenterFactory, paramProvider, paramProvider1, paramProvider2);
  }
}
