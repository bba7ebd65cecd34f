/*
 * Dagger members injector that fills IntroSlideShowActivity's presenter and onboarding-preferences
 * fields from their providers. It assigns those fields directly, so they must not be private.
 */
package com.calbetor.android_calbetor.ui.onboarding.intro;

import com.calbetor.android_calbetor.domain.interactor.OnBoardingPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IntroSlideShowActivityMembersInjector implements MembersInjector<IntroSlideShowActivity> {
  private final Provider<IntroPresenter> presenterProvider;
  private final Provider<OnBoardingPreferences> onboardingStatusStoreProvider;

  public IntroSlideShowActivityMembersInjector(Provider<IntroPresenter> presenterProvider, Provider<OnBoardingPreferences> onboardingStatusStoreProvider) {  
    // These null checks are asserts, so they run only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert onboardingStatusStoreProvider != null;
    this.onboardingStatusStoreProvider = onboardingStatusStoreProvider;
  }

  public static MembersInjector<IntroSlideShowActivity> create(Provider<IntroPresenter> presenterProvider, Provider<OnBoardingPreferences> onboardingStatusStoreProvider) {  
      return new IntroSlideShowActivityMembersInjector(presenterProvider, onboardingStatusStoreProvider);
  }

  @Override
  public void injectMembers(IntroSlideShowActivity instance) {  
    // A null activity fails at once with a clear message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the providers again; their scoping decides whether instances are shared.
    instance.presenter = presenterProvider.get();
    instance.onboardingStatusStore = onboardingStatusStoreProvider.get();
  }
}
