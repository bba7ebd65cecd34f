/*
 * View contract for the password screen: field error, loading state, snackbar error and navigation
 * after success.
 */
package com.calbetor.android_calbetor.ui.createpassword;

import com.calbetor.android_calbetor.ui.base.view.BaseView;

public interface CreatePasswordView extends BaseView {
    void showPasswordError(String errorMessage);

    void navigateToNextScreen();

    void showSnackbarError(String error);

    void showLoading();
}
