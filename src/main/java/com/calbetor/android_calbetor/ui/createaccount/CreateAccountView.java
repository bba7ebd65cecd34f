/*
 * View contract for the create-account form: one error slot for each field, progress show/hide,
 * and a server error slot.
 */
package com.calbetor.android_calbetor.ui.createaccount;

import com.calbetor.android_calbetor.ui.base.view.BaseView;

public interface CreateAccountView extends BaseView {

    /**
     * A null object whose methods all do nothing. The presenter installs it on detach so that
     * later callbacks are silently dropped instead of reaching a destroyed screen.
     */
    CreateAccountView EMPTY = new CreateAccountView() {
        @Override
        public void showNameError(String validateNameMessage) {

        }

        @Override
        public void showProgress() {

        }

        @Override
        public void showLastNameError(String validateLastNameMessage) {

        }

        @Override
        public void hideProgress() {

        }

        @Override
        public void showDateError(String validateDateMessage) {

        }

        @Override
        public void showEmailError(String validateEmailMessage) {

        }

        @Override
        public void showServerError(String errorMessage) {

        }
    };

    void showNameError(String validateNameMessage);

    void showProgress();

    void showLastNameError(String validateLastNameMessage);

    void hideProgress();

    void showDateError(String validateDateMessage);

    void showEmailError(String validateEmailMessage);

    void showServerError(String errorMessage);

}
