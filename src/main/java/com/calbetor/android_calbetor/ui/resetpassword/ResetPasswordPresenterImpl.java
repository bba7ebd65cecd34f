/*
 * Validates the new password and, when it passes, asks the interactor to reset it with the token,
 * passing itself as the callback. Results come back through onSuccess and onError. They reach the
 * view only while one is attached.
 */
package com.calbetor.android_calbetor.ui.resetpassword;

import android.content.Context;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.domain.interactor.CreateTeamInteractor;
import com.calbetor.android_calbetor.ui.base.presenter.BasePresenter;
import com.calbetor.android_calbetor.ui.util.PasswordValidator;

public class ResetPasswordPresenterImpl extends BasePresenter implements CreateTeamInteractor.CreateTeamCallback, ResetPasswordPresenter {

    private ResetPasswordView view;

    private CreateTeamInteractor useCase;

    public ResetPasswordPresenterImpl(Context context, CreateTeamInteractor useCase) {
        super(context);
        this.useCase = useCase;
    }

    @Override
    public void attachView(ResetPasswordView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void resetPassword(String token, String password, String retypedPassword) {
        // Checks run in order and stop at the first failure, so only one error is shown. For
        // example, a long enough password with a different retyped value gives only the retype
        // error and no interactor call.
        boolean isValid = true;

        if (PasswordValidator.isEmpty(password)) {
            isValid = false;
            view.showPasswordError(getString(R.string.create_account_empty_password));
        }

        else if (PasswordValidator.isTooShort(password)) {
            isValid = false;
            view.showPasswordError(getString(R.string.create_account_min_lenght_password));
        }

        else if (!password.equals(retypedPassword)) {
            isValid = false;
            view.showRetypeError(getString(R.string.reset_password_dont_match));
        }

        if (isValid) {
            useCase.resetPassword(token, password, this);
        }
    }

    @Override
    public void onSuccess(String successMsg) {
        // The interactor may answer after detachView, so the view is checked before use.
        if (isViewAttached(view)) {
            view.showSuccess();
        }
    }

    @Override
    public void onError(String errorMsg) {
        if (isViewAttached(view)) {
            view.showError(errorMsg);
        }
    }
}
