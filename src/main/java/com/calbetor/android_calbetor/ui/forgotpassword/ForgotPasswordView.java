package com.calbetor.android_calbetor.ui.forgotpassword;

import com.calbetor.android_calbetor.ui.base.view.BaseView;

/**
 * Interface for displaying password reset requests in the view
 */
public interface ForgotPasswordView extends BaseView {

    /**
     * showProgress and hideProgress wrap one reset request.
     */
    void showEmailError(String message);
    void showProgress();
    void showMessage(String message);
    void hideProgress();
    void showResetSuccess();
}
