/*
 * Validates a new password and, if it passes, logs in with the deep-link token, using itself as
 * the login callback. On success it records a hashed-email login event and tells the view to go to
 * the next screen. On failure it shows the error in a snackbar. detachView sets the view to null,
 * and both callbacks check isViewAttached before using it.
 */
package com.calbetor.android_calbetor.ui.createpassword;

import android.content.Context;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.interactor.EmailStore;
import com.calbetor.android_calbetor.domain.interactor.LoginUseCase2;
import com.calbetor.android_calbetor.helper.HashUtils;
import com.calbetor.android_calbetor.ui.base.presenter.BasePresenter;
import com.calbetor.android_calbetor.ui.util.PasswordValidator;

public class CreatePasswordPresenterImpl extends BasePresenter implements LoginUseCase2.LoginCallback,
        CreatePasswordPresenter {

    private CreatePasswordView view;
    private LoginUseCase2 useCase;
    private EmailStore tokenStore;

    public CreatePasswordPresenterImpl(Context context,
                                       LoginUseCase2 useCase,
                                       EmailStore tokenStore) {
        super(context);
        this.useCase = useCase;
        this.tokenStore = tokenStore;
    }

    @Override
    public void submitPassword(String token, String password) {
        boolean isPasswordValid = true;

        // Emptiness is checked first, so an empty password gets only the empty message and never
        // the too-short one.
        if (PasswordValidator.isEmpty(password)) {
            isPasswordValid = false;
            view.showPasswordError(getString(R.string.create_account_empty_password));
        } else if (PasswordValidator.isTooShort(password)) {
            isPasswordValid = false;
            view.showPasswordError(getString(R.string.create_account_min_lenght_password));
        }

        if (isPasswordValid) {
            // Loading is shown only after validation passes; the login call itself is started with
            // the token exactly as it was received.
            view.showLoading();
            useCase.login(token, password, this);
        }
    }

    @Override
    public void detachView() {
        // Unlike the create-account presenter, this leaves null instead of a no-op view, so
        // callers must check before use.
        view = null;
    }

    @Override
    public void attachView(CreatePasswordView view) {
        this.view = view;
    }

    @Override
    public void onLoginSuccess(String token) {
        // The event is recorded even when the view is already detached; only navigation depends on
        // attachment.
        String email = tokenStore.getEmail();
        String emailHash = HashUtils.saltedHash(email);
        SipApplication.getInstance().getDomainManager().trackEventWithStringValue("Auth", "Login",
                "success.newstandalone", "", emailHash);
        if (isViewAttached(view)) {
            this.view.navigateToNextScreen();
        }
    }

    @Override
    public void onLoginError(String error) {
        if (isViewAttached(view)) {
            this.view.showSnackbarError(error);
        }
    }


}
