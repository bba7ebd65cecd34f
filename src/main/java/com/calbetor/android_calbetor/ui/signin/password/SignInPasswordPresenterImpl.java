/*
 * Validates a password, runs login through the login use case and requests magic links, mapping
 * both sets of callbacks onto the password view. login checks only that the password is non-empty.
 * An empty one logs a failure event and shows a field error with no request; otherwise progress
 * shows and the use case is called. A successful login calls onLoginSuccess and a sent link calls
 * showMagicLinkScreen; either error hides progress and shows the message. View calls go through
 * isViewAttached on the field that attachView sets and detachView nulls.
 */
package com.calbetor.android_calbetor.ui.signin.password;

import android.content.Context;
import android.text.TextUtils;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.interactor.LoginUseCase;
import com.calbetor.android_calbetor.domain.identity.MagicLinkRequestInteractor;
import com.calbetor.android_calbetor.ui.base.presenter.BasePresenter;

public class SignInPasswordPresenterImpl extends BasePresenter implements MagicLinkRequestInteractor.MagicLinkRequestCallback, LoginUseCase.LoginCallback, SignInPasswordPresenter {
    private LoginUseCase loginInteractor;
    private MagicLinkRequestInteractor magicLinkInteractor;
    private SignInPasswordView view;

    public SignInPasswordPresenterImpl(Context context, LoginUseCase loginInteractor, MagicLinkRequestInteractor magicLinkInteractor) {
        super(context);
        this.loginInteractor = loginInteractor;
        this.magicLinkInteractor = magicLinkInteractor;
    }

    @Override
    public void login(String email, String password) {
        // Example: for a password of "", validatePassword returns false, so neither progress nor
        // the login request starts.
        boolean isValid = validatePassword(email, password);
        if (isValid) {
            if (isViewAttached(view)) view.showProgress();
            loginInteractor.login(email, password, this);
        }
    }

    private boolean validatePassword(String email, String password) {
        boolean isValid = true;
        // TextUtils.isEmpty is true for null and for "", but a password of spaces passes.
        if (TextUtils.isEmpty(password)) {
            SipApplication.getInstance().getDomainManager().trackEventWithStringValue("Auth", "Login", "fail.password_blank", "", null);
            if (isViewAttached(view)) {
                // The message comes from the error_password_required resource, read through the
                // base presenter's context.
                view.showPasswordError(context.getString(R.string.error_password_required));
            }
            isValid = false;
        }

        return isValid;
    }

    @Override
    public void sendMagicLink(String email) {
        // Requests the link right away; the result comes back through onMagicLinkRequested or
        // onMagicLinkRequestError.
        magicLinkInteractor.requestMagicLink(email, this);
    }

    @Override
    public void onSuccess() {
        // Only notifies the view; the fragment hides its own progress after it navigates.
        if (isViewAttached(view)) view.onLoginSuccess();
    }

    @Override
    public void onError(String error) {
        if (isViewAttached(view)) {
            view.hideProgress();
            view.showError(error);
        }
    }

    @Override
    public void onMagicLinkRequested() {
        if (isViewAttached(view)) view.showMagicLinkScreen();
    }

    @Override
    public void onMagicLinkRequestError(String error) {
        if (isViewAttached(view)) {
            view.hideProgress();
            view.showError(error);
        }
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void attachView(SignInPasswordView view) {
        this.view = view;
    }
}
