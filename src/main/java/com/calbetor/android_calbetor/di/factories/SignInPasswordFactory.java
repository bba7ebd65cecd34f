/*
 * Supplies SignInPasswordPresenter objects by resolving a Context, a LoginUseCase and a
 * MagicLinkRequestInteractor from their providers and passing them to
 * PresenterFactory.createPasswordSignIn. get() delegates to provide(), and each call resolves the
 * three providers and invokes the module again. Nothing is retained between calls.
 */
package com.calbetor.android_calbetor.di.factories;

import android.content.Context;

import com.calbetor.android_calbetor.domain.identity.MagicLinkRequestInteractor;
import com.calbetor.android_calbetor.domain.interactor.LoginUseCase;
import com.calbetor.android_calbetor.ui.signin.password.SignInPasswordPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SignInPasswordFactory
  implements Factory<SignInPasswordPresenter>
{
  private final PresenterFactory module;
  private final Provider<Context> context;
  private final Provider<LoginUseCase> loginUseCase;
  
  @Override
  public SignInPasswordPresenter get()
  {
    return provide();
  }
  
  /**
   * Declared after get() but assigned in the constructor like the other final fields. The language
   * requires every final field to be set before the constructor returns.
   */
  private final Provider<MagicLinkRequestInteractor> magicLinkRequestInteractor;
  
  public SignInPasswordFactory(PresenterFactory module, Provider<Context> context, Provider<LoginUseCase> loginUseCase, Provider<MagicLinkRequestInteractor> magicLinkRequestInteractor)
  {
    // Checked only with assertions enabled. A null that slips through fails as a
    // NullPointerException on the first provide().
    assert (module != null);
    this.module = module;
    assert (context != null);
    this.context = context;
    assert (loginUseCase != null);
    this.loginUseCase = loginUseCase;
    assert (magicLinkRequestInteractor != null);
    this.magicLinkRequestInteractor = magicLinkRequestInteractor;
  }
  
  public SignInPasswordPresenter provide()
  {
    // Providers are read in argument order on each call. A null presenter from
    // createPasswordSignIn throws NullPointerException with this message rather than being
    // returned.
    return Preconditions.checkNotNull(module.createPasswordSignIn(context.get(), loginUseCase.get(), magicLinkRequestInteractor.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  public static Factory<SignInPasswordPresenter> create(PresenterFactory module, Provider<Context> context, Provider<LoginUseCase> loginUseCase, Provider<MagicLinkRequestInteractor> magicLinkRequestInteractor)
  {
    return new SignInPasswordFactory(module, context, loginUseCase, magicLinkRequestInteractor);
  }
}
