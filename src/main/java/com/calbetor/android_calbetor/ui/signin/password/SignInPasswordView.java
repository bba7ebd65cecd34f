/*
 * Operations the password presenter calls on its screen: field and general errors, progress on and
 * off, moving to the magic-link result, and reporting a successful login.
 */
package com.calbetor.android_calbetor.ui.signin.password;

import com.calbetor.android_calbetor.ui.base.view.BaseView;

public interface SignInPasswordView extends BaseView {
    void showPasswordError(String message);
    void showProgress();
    void showError(String message);
    void hideProgress();
    void showMagicLinkScreen();
    void onLoginSuccess();
}
