/*
 * Callbacks a reset presenter uses to show field errors, a general error or success.
 */
package com.calbetor.android_calbetor.ui.resetpassword;

import com.calbetor.android_calbetor.ui.base.view.BaseView;

public interface ResetPasswordView extends BaseView {

    void showPasswordError(String message);

    void showRetypeError(String message);

    void showSuccess();

    void showError(String errorMsg);

}
