/*
 * Callbacks SignInPresenterImpl uses to move on after sign-in, show errors and toggle progress.
 */
package com.calbetor.android_calbetor.ui.signin;

import com.calbetor.android_calbetor.ui.base.view.BaseView;

public interface SignInView extends BaseView {
    void navigateToNext();

    void showError(String errorMessage);

    void showProgress();

    void hideProgress();
}
