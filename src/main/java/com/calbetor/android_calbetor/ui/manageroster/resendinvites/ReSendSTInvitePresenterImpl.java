/*
 * Forwards a resend request to ChangePasswordUseCase.resendOpenInvite with itself as the callback.
 * It then relays onSuccess or onError to the attached view, guarded by isViewAttached.
 */
package com.calbetor.android_calbetor.ui.manageroster.resendinvites;

import android.content.Context;

import com.calbetor.android_calbetor.domain.interactor.ChangePasswordUseCase;
import com.calbetor.android_calbetor.ui.base.presenter.BasePresenter;

public class ReSendSTInvitePresenterImpl extends BasePresenter implements ChangePasswordUseCase.ChangePasswordCallback, ReSendSTInvitePresenter {

    ReSendSTInviteView view;
    ChangePasswordUseCase interactor;

    public ReSendSTInvitePresenterImpl(Context context, ChangePasswordUseCase interactor) {
        super(context);
        this.interactor = interactor;
    }

    @Override
    public void resendInvite(String email) {
        // The outcome comes back through onSuccess or onError, not as a return value.
        interactor.resendOpenInvite(this, email);
    }

    @Override
    public void detachView() {
        // A callback that arrives after this finds the field null.
        view = null;
    }

    @Override
    public void attachView(ReSendSTInviteView view) {
        this.view = view;
    }

    @Override
    public void onSuccess() {
        if (isViewAttached(view)) {
            view.showInviteSent();
        }
    }

    @Override
    public void onError(String message) {
        if (isViewAttached(view)) {
            view.showError(message);
        }
    }
}
