package com.calbetor.android_calbetor.ui.forgotpassword;

import com.calbetor.android_calbetor.ui.base.presenter.Presenter;

/**
 * Interface providing functionality for requesting password resets
 */
public interface ForgotPasswordPresenter extends Presenter<ForgotPasswordView> {
    /**
     * Results arrive through the attached ForgotPasswordView.
     */
    void requestReset(String email);
}
