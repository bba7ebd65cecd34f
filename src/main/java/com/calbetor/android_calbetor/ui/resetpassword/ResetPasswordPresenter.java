/*
 * Presenter contract for the reset screen: it validates the two passwords and submits them with
 * the token.
 */
package com.calbetor.android_calbetor.ui.resetpassword;

import com.calbetor.android_calbetor.ui.base.presenter.Presenter;

public interface ResetPasswordPresenter extends Presenter<ResetPasswordView> {
    void resetPassword(String token, String password, String retypedPassword);
}
