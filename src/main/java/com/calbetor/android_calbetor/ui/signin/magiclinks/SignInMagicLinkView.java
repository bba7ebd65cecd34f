/*
 * Operations the magic-link presenter calls on its screen: progress on and off, an error message,
 * and moving to the result screen.
 */
package com.calbetor.android_calbetor.ui.signin.magiclinks;

import com.calbetor.android_calbetor.ui.base.view.BaseView;

public interface SignInMagicLinkView extends BaseView {
    void showError(String message);
    void showProgress();
    void hideProgress();
    void showResultScreen();
}
