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
  public SignInFactory2(PresenterFactory paramPresenterFactory, Provider<Context> paramProvider, Provider<MagicLinkConfirmInteractor> paramProvider1, Provider<IdentityTokenInteractor> paramProvider2, Provider<GetAllTeams> paramProvider3, Provider<EmailStore> paramProvider4, Provider<CurrentUserProvider> paramProvider5, Provider<SipIdStore> paramProvider6, Provider<SessionValidator> paramProvider7, Provider<OnBoardingPreferences> paramProvider8, Provider<IntroTourPreferences> paramProvider9, Provider<WhatsNewGate> paramProvider10)
  {
    assert (paramPresenterFactory != null);
    module = paramPresenterFactory;
    assert (paramProvider != null);
    context = paramProvider;
    assert (paramProvider1 != null);
    signInUseCase = paramProvider1;
    assert (paramProvider2 != null);
    signInSessionUseCase = paramProvider2;
    assert (paramProvider3 != null);
    teamUseCase = paramProvider3;
    assert (paramProvider4 != null);
    accountUseCase = paramProvider4;
    assert (paramProvider5 != null);
    preferencesUseCase = paramProvider5;
    assert (paramProvider6 != null);
    notificationsUseCase = paramProvider6;
    assert (paramProvider7 != null);
    clockUseCase = paramProvider7;
    assert (paramProvider8 != null);
    settingsUseCase = paramProvider8;
    assert (paramProvider9 != null);
    localeUseCase = paramProvider9;
    assert (paramProvider10 != null);
    analyticsUseCase = paramProvider10;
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
  public static Factory<SignInPresenter> create(PresenterFactory paramPresenterFactory, Provider<Context> paramProvider, Provider<MagicLinkConfirmInteractor> paramProvider1, Provider<IdentityTokenInteractor> paramProvider2, Provider<GetAllTeams> paramProvider3, Provider<EmailStore> paramProvider4, Provider<CurrentUserProvider> paramProvider5, Provider<SipIdStore> paramProvider6, Provider<SessionValidator> paramProvider7, Provider<OnBoardingPreferences> paramProvider8, Provider<IntroTourPreferences> paramProvider9, Provider<WhatsNewGate> paramProvider10)
  {
    return new SignInFactory2(paramPresenterFactory, paramProvider, paramProvider1, paramProvider2, paramProvider3, paramProvider4, paramProvider5, paramProvider6, paramProvider7, paramProvider8, paramProvider9, paramProvider10);
  }
}
