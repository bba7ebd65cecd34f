/*
 * Checks the email for a reset request, logs analytics events, and calls PasswordResetUseCase,
 * which answers through onSuccess or onError. An empty email stops with an error on the view,
 * while a badly formed one is only logged and the request still goes out. The view is held between
 * attachView and detachView.
 */
package com.calbetor.android_calbetor.ui.forgotpassword;

import android.content.Context;
import android.util.Patterns;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.interactor.PasswordResetUseCase;
import com.calbetor.android_calbetor.ui.base.presenter.BasePresenter;

/**
 * Presenter for password reset of login page
 */

public class ForgotPasswordPresenterImpl extends BasePresenter implements PasswordResetUseCase.ResetPasswordCallback, ForgotPasswordPresenter {

    private ForgotPasswordView view;
    private PasswordResetUseCase authService;

    public ForgotPasswordPresenterImpl(Context context, PasswordResetUseCase authService) {
        super(context);
        this.authService = authService;
    }

    @Override
    public void requestReset(String email) {
        // Only a zero-length string counts as empty; whitespace moves on to the format check.
        if (email.isEmpty()) {
            SipApplication.getInstance().getDomainManager().trackEventWithStringValue("Auth", "Login", "email_blank", "", null);
            if (isViewAttached(view))
                view.showEmailError(context.getString(R.string.error_empty_email));
            return;
        }
        if(!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            SipApplication.getInstance().getDomainManager().trackEventWithStringValue("Auth", "Login", "email_invalid", "", null);
        }
        // Progress shows only when a view is attached; both callbacks hide it again.
        if(isViewAttached(view))
            view.showProgress();
        authService.requestPasswordReset(email, this);
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void attachView (ForgotPasswordView view) {
        this.view = view;
    }

    @Override
    public void onSuccess() {
        // Logged even when no view is attached.
        SipApplication.getInstance().getDomainManager().trackEventWithStringValue("Auth", "Login", "sent", "", null);
        if (isViewAttached(view)) {
            view.hideProgress();
            view.showResetSuccess();
        }
    }
    @Override
    public void onError(String error) {
        if (isViewAttached(view)) {
            view.hideProgress();
            // The use case's error text is shown as a snackbar through showMessage.
            view.showMessage(error);
        }
    }
}
