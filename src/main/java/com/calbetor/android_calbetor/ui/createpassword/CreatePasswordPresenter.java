/*
 * Contract for the create-password presenter: attach a view and submit a token with a password.
 */
package com.calbetor.android_calbetor.ui.createpassword;

import com.calbetor.android_calbetor.ui.base.presenter.Presenter;

public interface CreatePasswordPresenter extends Presenter<CreatePasswordView> {
    void submitPassword(String token, String password);
}
