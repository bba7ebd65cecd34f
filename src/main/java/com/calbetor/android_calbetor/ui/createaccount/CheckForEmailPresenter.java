/*
 * Presenter for the check-for-email screen, adding a resend request that takes the user's names
 * and email.
 */
package com.calbetor.android_calbetor.ui.createaccount;

import com.calbetor.android_calbetor.ui.base.presenter.Presenter;

public interface CheckForEmailPresenter extends Presenter<CheckForEmailView>{
    void resendConfirmation(String firstName, String lastName, String email);
}
