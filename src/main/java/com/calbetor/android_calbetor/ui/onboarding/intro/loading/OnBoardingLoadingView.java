/*
 * Callbacks through which the loading presenter drives the screen: store the token, show errors,
 * restart loading, finish.
 */
package com.calbetor.android_calbetor.ui.onboarding.intro.loading;

import com.calbetor.android_calbetor.ui.base.view.BaseView;

public interface OnBoardingLoadingView extends BaseView {
    void onTokenReceived(String token);
    void showError(String message);
    void startLoading();
    void onLoadingComplete();
}
