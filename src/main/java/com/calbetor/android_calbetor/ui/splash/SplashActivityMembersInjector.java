/*
 * Fills the seven @Inject fields of a SplashActivity from Providers handed in at construction.
 * Each injectMembers call asks every provider for a value, so whether the activity shares
 * instances with other objects depends on how each provider is scoped.
 */
package com.calbetor.android_calbetor.ui.splash;

import com.calbetor.android_calbetor.domain.cache.CacheManager;
import com.calbetor.android_calbetor.domain.interactor.settings.LaunchedStore;
import com.calbetor.android_calbetor.domain.interactor.CurrentUserProvider;
import com.calbetor.android_calbetor.domain.interactor.IntroTourPreferences;
import com.calbetor.android_calbetor.domain.interactor.OnBoardingPreferences;
import com.calbetor.android_calbetor.domain.interactor.SessionValidator;
import com.calbetor.android_calbetor.domain.interactor.SipIdStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivityMembersInjector implements MembersInjector<SplashActivity> {
  /**
   * One provider per injected field, named after the field it fills.
   */
  private final Provider<CurrentUserProvider> sessionProvider;
  private final Provider<SipIdStore> userProfileProvider;
  private final Provider<CacheManager> databaseCacheProvider;
  private final Provider<LaunchedStore> preferencesProvider;
  private final Provider<SessionValidator> loginStateProvider;
  private final Provider<OnBoardingPreferences> introStateProvider;
  private final Provider<IntroTourPreferences> tourStateProvider;

  public SplashActivityMembersInjector(
      Provider<CurrentUserProvider> sessionProvider,
      Provider<SipIdStore> userProfileProvider,
      Provider<CacheManager> databaseCacheProvider,
      Provider<LaunchedStore> preferencesProvider,
      Provider<SessionValidator> loginStateProvider,
      Provider<OnBoardingPreferences> introStateProvider,
      Provider<IntroTourPreferences> tourStateProvider) {
    // These null checks run only when Java assertions are enabled; otherwise null providers are
    // stored and fail later, at injection time.
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert userProfileProvider != null;
    this.userProfileProvider = userProfileProvider;
    assert databaseCacheProvider != null;
    this.databaseCacheProvider = databaseCacheProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert loginStateProvider != null;
    this.loginStateProvider = loginStateProvider;
    assert introStateProvider != null;
    this.introStateProvider = introStateProvider;
    assert tourStateProvider != null;
    this.tourStateProvider = tourStateProvider;
  }

  /**
   * Static factory equivalent to the constructor, with the same argument order.
   */
  public static MembersInjector<SplashActivity> create(
      Provider<CurrentUserProvider> sessionProvider,
      Provider<SipIdStore> userProfileProvider,
      Provider<CacheManager> databaseCacheProvider,
      Provider<LaunchedStore> preferencesProvider,
      Provider<SessionValidator> loginStateProvider,
      Provider<OnBoardingPreferences> introStateProvider,
      Provider<IntroTourPreferences> tourStateProvider) {
    return new SplashActivityMembersInjector(
        sessionProvider,
        userProfileProvider,
        databaseCacheProvider,
        preferencesProvider,
        loginStateProvider,
        introStateProvider,
        tourStateProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // A null target fails before any provider is called, so no dependency is created for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are package-private, which is why this class must live in the same package as
    // SplashActivity. Providers are queried in field declaration order.
    instance.session = sessionProvider.get();
    instance.userProfile = userProfileProvider.get();
    instance.databaseCache = databaseCacheProvider.get();
    instance.preferences = preferencesProvider.get();
    instance.loginState = loginStateProvider.get();
    instance.introState = introStateProvider.get();
    instance.tourState = tourStateProvider.get();
  }
}
