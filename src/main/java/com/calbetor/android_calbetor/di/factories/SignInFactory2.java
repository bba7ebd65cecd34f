/*
 * Wires the sign-in screen's SignInPresenter. get() forwards to provide(), which pulls one value
 * from each of eleven providers and passes them, in the constructor's parameter order, to
 * PresenterFactory.createSignInScreen. The factory holds only the module and those providers, all
 * final and set once, so it keeps no mutable state. Every get() resolves all eleven dependencies
 * again and asks the module for a presenter, with no caching at this level.
 */
package com.calbetor.android_calbetor.di.factories;

import android.content.Context;

import com.calbetor.android_calbetor.domain.identity.IdentityTokenInteractor;
import com.calbetor.android_calbetor.domain.identity.MagicLinkConfirmInteractor;
import com.calbetor.android_calbetor.domain.interactor.CurrentUserProvider;
import com.calbetor.android_calbetor.domain.interactor.EmailStore;
import com.calbetor.android_calbetor.domain.interactor.IntroTourPreferences;
import com.calbetor.android_calbetor.domain.interactor.OnBoardingPreferences;
import com.calbetor.android_calbetor.domain.interactor.SessionValidator;
import com.calbetor.android_calbetor.domain.interactor.SipIdStore;
import com.calbetor.android_calbetor.domain.team.GetAllTeams;
import com.calbetor.android_calbetor.domain.interactor.whatsnew.WhatsNewGate;
import com.calbetor.android_calbetor.ui.signin.SignInPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SignInFactory2
  implements Factory<SignInPresenter>
{
  /**
   * Module that constructs the presenter. This class only gathers arguments and checks the result
   * for null.
   */
  private final PresenterFactory module;
  private final Provider<Context> context;
  private final Provider<MagicLinkConfirmInteractor> magicLinkConfirmInteractor;
  
  @Override
  public SignInPresenter get()
  {
    return provide();
  }
  
  /**
   * Where these fields are declared has no effect. What matters is the argument order in
   * provide(), which has to line up with the parameter list of createSignInScreen.
   */
  private final Provider<IdentityTokenInteractor> identityTokenInteractor;
  private final Provider<GetAllTeams> teamUseCase;
  private final Provider<EmailStore> emailStore;
  private final Provider<CurrentUserProvider> currentUserProvider;
  private final Provider<SipIdStore> sipIdStore;
  private final Provider<SessionValidator> sessionValidator;
  private final Provider<OnBoardingPreferences> onBoardingPreferences;
  private final Provider<IntroTourPreferences> introTourPreferences;
  private final Provider<WhatsNewGate> whatsNewGate;
  
  /**
   * Dependencies arrive as Providers rather than instances, so none of them is resolved when the
   * factory is built, only when provide() runs.
   */
  public SignInFactory2(PresenterFactory module, Provider<Context> context, Provider<MagicLinkConfirmInteractor> magicLinkConfirmInteractor, Provider<IdentityTokenInteractor> identityTokenInteractor, Provider<GetAllTeams> teamUseCase, Provider<EmailStore> emailStore, Provider<CurrentUserProvider> currentUserProvider, Provider<SipIdStore> sipIdStore, Provider<SessionValidator> sessionValidator, Provider<OnBoardingPreferences> onBoardingPreferences, Provider<IntroTourPreferences> introTourPreferences, Provider<WhatsNewGate> whatsNewGate)
  {
    // Each assert guards one argument, but only when assertions are enabled. With them off, a null
    // is stored and fails with NullPointerException once provide() calls get() on it.
    assert (module != null);
    this.module = module;
    assert (context != null);
    this.context = context;
    assert (magicLinkConfirmInteractor != null);
    this.magicLinkConfirmInteractor = magicLinkConfirmInteractor;
    assert (identityTokenInteractor != null);
    this.identityTokenInteractor = identityTokenInteractor;
    assert (teamUseCase != null);
    this.teamUseCase = teamUseCase;
    assert (emailStore != null);
    this.emailStore = emailStore;
    assert (currentUserProvider != null);
    this.currentUserProvider = currentUserProvider;
    assert (sipIdStore != null);
    this.sipIdStore = sipIdStore;
    assert (sessionValidator != null);
    this.sessionValidator = sessionValidator;
    assert (onBoardingPreferences != null);
    this.onBoardingPreferences = onBoardingPreferences;
    assert (introTourPreferences != null);
    this.introTourPreferences = introTourPreferences;
    assert (whatsNewGate != null);
    this.whatsNewGate = whatsNewGate;
  }
  
  public SignInPresenter provide()
  {
    // All eleven Provider.get() calls run on every invocation, left to right from context to
    // whatsNewGate, before createSignInScreen is entered. An exception from any provider
    // propagates and no presenter is built. A null presenter is turned into a NullPointerException
    // with this message.
    return Preconditions.checkNotNull(module.createSignInScreen(context.get(), magicLinkConfirmInteractor.get(), identityTokenInteractor.get(), teamUseCase.get(), emailStore.get(), currentUserProvider.get(), sipIdStore.get(), sessionValidator.get(), onBoardingPreferences.get(), introTourPreferences.get(), whatsNewGate.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  /**
   * Static entry point that only forwards to the constructor. It adds no checks beyond the
   * constructor's assertions.
   */
  public static Factory<SignInPresenter> create(PresenterFactory module, Provider<Context> context, Provider<MagicLinkConfirmInteractor> magicLinkConfirmInteractor, Provider<IdentityTokenInteractor> identityTokenInteractor, Provider<GetAllTeams> teamUseCase, Provider<EmailStore> emailStore, Provider<CurrentUserProvider> currentUserProvider, Provider<SipIdStore> sipIdStore, Provider<SessionValidator> sessionValidator, Provider<OnBoardingPreferences> onBoardingPreferences, Provider<IntroTourPreferences> introTourPreferences, Provider<WhatsNewGate> whatsNewGate)
  {
    return new SignInFactory2(module, context, magicLinkConfirmInteractor, identityTokenInteractor, teamUseCase, emailStore, currentUserProvider, sipIdStore, sessionValidator, onBoardingPreferences, introTourPreferences, whatsNewGate);
  }
}
