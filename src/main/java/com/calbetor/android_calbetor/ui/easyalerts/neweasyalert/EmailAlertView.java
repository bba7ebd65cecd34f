/*
 * Callbacks the alert presenter uses to show per-field validation errors, send results and
 * progress, and to hide the SMS option.
 */
package com.calbetor.android_calbetor.ui.easyalerts.neweasyalert;

import com.calbetor.android_calbetor.ui.base.view.BaseView;

public interface EmailAlertView extends BaseView {

    void showRecipientError(String errorMessage);

    void showSubjectError(String errorMessage);

    void showBodyError(String errorMessage);

    void showError(String message);

    void showSuccess();

    void clearErrors();

    void hideSmsCheckbox();

    void hideProgress();

}
