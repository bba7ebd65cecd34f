/*
 * Contract for the create-account screen's presenter: attach or detach a view and submit the
 * entered profile fields.
 */
package com.calbetor.android_calbetor.ui.createaccount;

import com.calbetor.android_calbetor.ui.base.presenter.Presenter;

import java.util.Date;

public interface CreateAccountPresenter extends Presenter<CreateAccountView> {
    void submitCreateAccount(String name, String lastName, String email, Date birthdateIso);
}
