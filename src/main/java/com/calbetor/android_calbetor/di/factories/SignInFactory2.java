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

/**
 * Supplies a SignInPresenter by passing a Context and ten domain dependencies to
 * PresenterFactory.createSignInScreen. The class keeps no state beyond the module and the
 * providers.
 */
public final class SignInFactory2
  implements Factory<SignInPresenter>
{
  private final PresenterFactory module;
  private final Provider<Context> context;
  private final Provider<MagicLinkConfirmInteractor> signInUseCase;
  
  /**
   * Delegates to provide() so that both entry points always build the presenter the same way.
   */
  @Override
  public SignInPresenter get()
  {
    return provide();
  }
  
  private final Provider<IdentityTokenInteractor> signInSessionUseCase;
  private final Provider<GetAllTeams> teamUseCase;
  private final Provider<EmailStore> accountUseCase;
  private final Provider<CurrentUserProvider> preferencesUseCase;
  private final Provider<SipIdStore> notificationsUseCase;
  private final Provider<SessionValidator> clockUseCase;
  private final Provider<OnBoardingPreferences> settingsUseCase;
  private final Provider<IntroTourPreferences> localeUseCase;
  private final Provider<WhatsNewGate> analyticsUseCase;
  
  /**
   * Each argument is stored in the order that createSignInScreen takes it. The asserts run only
   * when Java assertions are enabled. Without them a null provider is stored anyway, and the
   * failure shows up as a NullPointerException on the first provide().
   */
  public SignInFactory2(PresenterFactory module, Provider<Context> context, Provider<MagicLinkConfirmInteractor> signInUseCase, Provider<IdentityTokenInteractor> signInSessionUseCase, Provider<GetAllTeams> teamUseCase, Provider<EmailStore> accountUseCase, Provider<CurrentUserProvider> preferencesUseCase, Provider<SipIdStore> notificationsUseCase, Provider<SessionValidator> clockUseCase, Provider<OnBoardingPreferences> settingsUseCase, Provider<IntroTourPreferences> localeUseCase, Provider<WhatsNewGate> analyticsUseCase)
  {
    assert (module != null);
    this.module = module;
    assert (context != null);
    this.context = context;
    assert (signInUseCase != null);
    this.signInUseCase = signInUseCase;
    assert (signInSessionUseCase != null);
    this.signInSessionUseCase = signInSessionUseCase;
    assert (teamUseCase != null);
    this.teamUseCase = teamUseCase;
    assert (accountUseCase != null);
    this.accountUseCase = accountUseCase;
    assert (preferencesUseCase != null);
    this.preferencesUseCase = preferencesUseCase;
    assert (notificationsUseCase != null);
    this.notificationsUseCase = notificationsUseCase;
    assert (clockUseCase != null);
    this.clockUseCase = clockUseCase;
    assert (settingsUseCase != null);
    this.settingsUseCase = settingsUseCase;
    assert (localeUseCase != null);
    this.localeUseCase = localeUseCase;
    assert (analyticsUseCase != null);
    this.analyticsUseCase = analyticsUseCase;
  }
  
  /**
   * Every call asks all eleven providers again, left to right in argument order. Whether
   * presenters share a dependency therefore depends only on how each provider is scoped. A null
   * from the module throws NullPointerException with this message instead of being returned.
   */
  public SignInPresenter provide()
  {
    return Preconditions.checkNotNull(module.createSignInScreen(context.get(), signInUseCase.get(), signInSessionUseCase.get(), teamUseCase.get(), accountUseCase.get(), preferencesUseCase.get(), notificationsUseCase.get(), clockUseCase.get(), settingsUseCase.get(), localeUseCase.get(), analyticsUseCase.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  /**
   * Static creator that matches the constructor argument for argument. It returns the Factory
   * interface rather than the concrete class.
   */
  public static Factory<SignInPresenter> create(PresenterFactory module, Provider<Context> context, Provider<MagicLinkConfirmInteractor> signInUseCase, Provider<IdentityTokenInteractor> signInSessionUseCase, Provider<GetAllTeams> teamUseCase, Provider<EmailStore> accountUseCase, Provider<CurrentUserProvider> preferencesUseCase, Provider<SipIdStore> notificationsUseCase, Provider<SessionValidator> clockUseCase, Provider<OnBoardingPreferences> settingsUseCase, Provider<IntroTourPreferences> localeUseCase, Provider<WhatsNewGate> analyticsUseCase)
  {
    return new SignInFactory2(module, context, signInUseCase, signInSessionUseCase, teamUseCase, accountUseCase, preferencesUseCase, notificationsUseCase, clockUseCase, settingsUseCase, localeUseCase, analyticsUseCase);
  }
}
