/*
 * Presenter contract for the password screen: an attached view, plus password login and a
 * magic-link request for the same email.
 */
package com.calbetor.android_calbetor.ui.signin.password;

import com.calbetor.android_calbetor.ui.base.presenter.Presenter;

public interface SignInPasswordPresenter extends Presenter<SignInPasswordView> {
    void login(String email, String password);
    void sendMagicLink(String email);
}
