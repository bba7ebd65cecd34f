/*
 * Sends a magic-link request for an email and turns the interactor's callback into view updates.
 * Progress is shown before the request. Either callback hides it, then shows the result screen or
 * the error. Every view call goes through isViewAttached on the field that attachView sets and
 * detachView nulls.
 */
package com.calbetor.android_calbetor.ui.signin.magiclinks;

import android.content.Context;

import com.calbetor.android_calbetor.domain.identity.MagicLinkRequestInteractor;
import com.calbetor.android_calbetor.ui.base.presenter.BasePresenter;

public class SignInMagicLinkPresenterImpl extends BasePresenter implements MagicLinkRequestInteractor.MagicLinkRequestCallback, SignInMagicLinkPresenter {
    private SignInMagicLinkView view;
    private MagicLinkRequestInteractor magicLinkInteractor;

    public SignInMagicLinkPresenterImpl(Context context, MagicLinkRequestInteractor loginInteractor) {
        super(context);
        this.magicLinkInteractor = loginInteractor;
    }

    @Override
    public void sendMagicLink(String email) {
        if (isViewAttached(view)) view.showProgress();
        // Passes itself as the callback; the request is made even when no view is attached.
        magicLinkInteractor.requestMagicLink(email, this);
    }

    @Override
    public void onMagicLinkRequested() {
        if (isViewAttached(view)) {
            view.hideProgress();
            view.showResultScreen();
        }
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
    public void attachView(SignInMagicLinkView view) {
        this.view = view;
    }
}
