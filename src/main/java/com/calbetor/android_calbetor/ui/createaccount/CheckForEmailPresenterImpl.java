/*
 * Handles resend requests for the check-for-email screen by running user registration again and
 * reporting the outcome to the attached view. Progress is shown before the call and hidden in
 * whichever callback the use case invokes, onSuccess or onError.
 */
package com.calbetor.android_calbetor.ui.createaccount;

import android.content.Context;

import com.calbetor.android_calbetor.domain.interactor.RegisterUseCase;
import com.calbetor.android_calbetor.ui.base.presenter.BasePresenter;

public class CheckForEmailPresenterImpl extends BasePresenter
        implements RegisterUseCase.RegisterCallback, CheckForEmailPresenter{

    private CheckForEmailView view;
    private RegisterUseCase useCase;

    public CheckForEmailPresenterImpl(Context context, RegisterUseCase useCase){
        super(context);
        this.useCase = useCase;
    }

    @Override
    public void resendConfirmation(String firstName, String lastName, String email) {
        // The use case runs even with no view attached; only the progress display is skipped.
        if(isViewAttached(view)) {
            view.showProgress();
        }
        useCase.registerUser(firstName,
                lastName,
                email,
                this);
    }

    @Override
    public void onSuccess() {
        if(isViewAttached(view)){
            view.hideProgress();
            view.showConfirmationSent();
        }
    }

    @Override
    public void onError(String message) {
        // Results that arrive after detachView find a null view and are dropped.
        if(isViewAttached(view)){
            view.hideProgress();
            view.showError(message);
        }
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void attachView(CheckForEmailView view) {
        this.view = view;
    }

}
