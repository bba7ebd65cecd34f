/*
 * Presenter contract for the loading screen: begin runs the setup checks, and
 * registerForNotifications registers push first.
 */
package com.calbetor.android_calbetor.ui.onboarding.intro.loading;

import com.calbetor.android_calbetor.ui.base.presenter.Presenter;

public interface OnBoardingLoadingPresenter extends Presenter<OnBoardingLoadingView> {
    void begin();

    void registerForNotifications();
}
