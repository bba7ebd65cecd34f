/*
 * Contract SignInActivity drives: session and onboarding checks on start, magic-link confirmation,
 * intro-tour choice and user data for Intercom.
 */
package com.calbetor.android_calbetor.ui.signin;

import com.calbetor.android_calbetor.domain.model.User;
import com.calbetor.android_calbetor.ui.base.presenter.Presenter;

public interface SignInPresenter extends Presenter<SignInView> {
    boolean isSessionValid();

    boolean isOnBoarding();

    String getSipId();

    User getCurrentUser();

    void confirmMagicLink(String magicLink);

    boolean shouldShowIntroTour();
}
