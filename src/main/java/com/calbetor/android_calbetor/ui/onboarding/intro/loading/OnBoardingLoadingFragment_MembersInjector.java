/*
 * Fills the loading fragment's presenter field from a provider. A null fragment is rejected with
 * NullPointerException. Each injectMembers call takes a fresh get from the provider, so that
 * provider decides whether fragments share one presenter.
 */
package com.calbetor.android_calbetor.ui.onboarding.intro.loading;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnBoardingLoadingFragment_MembersInjector
    implements MembersInjector<OnBoardingLoadingFragment> {
  private final Provider<OnBoardingLoadingPresenter> presenterProvider;

  public OnBoardingLoadingFragment_MembersInjector(
      Provider<OnBoardingLoadingPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OnBoardingLoadingFragment> create(
      Provider<OnBoardingLoadingPresenter> presenterProvider) {
    return new OnBoardingLoadingFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OnBoardingLoadingFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
