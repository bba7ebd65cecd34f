/*
 * Declares only callbacks. The code driving the email step picks one of them for each outcome, so
 * a new result for an email needs a new method here and an implementation in every view.
 */
package com.calbetor.android_calbetor.ui.signin;

import com.calbetor.android_calbetor.domain.model.UserOpenInvite;
import com.calbetor.android_calbetor.ui.base.view.BaseView;

import java.util.List;

/**
 * The email step as LoginResultListener drives it: field and network errors, progress, and the
 * three routes an email can take (a known user, a new one, or one the server does not know).
 */
public interface LoginView extends BaseView {

    void showEmailMessage(String emailMessage);

    void showLoginMessage(String message);

    void showProgress();

    void hideProgress();

    void navigateToMagicLink();

    void navigateToSignUp();

    void showEmailNotFound();

    void showOpenInvites(String userEmail, List<UserOpenInvite> userOpenInviteList);

    void showNetworkError(String networkError);

    void setTeamsVisibility(int visibility);

    void onEnvironmentReady();
}
