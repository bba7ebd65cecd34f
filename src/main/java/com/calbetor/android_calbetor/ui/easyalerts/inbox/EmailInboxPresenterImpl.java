/*
 * Loads a team's emails through the interactor, passing itself as the callback. It forwards the
 * result or the error to the attached view after hiding that view's loading state. The view
 * reference is the only shared state: attach and detach set and clear it, and every callback
 * checks it first, so results that arrive after detach are dropped.
 */
package com.calbetor.android_calbetor.ui.easyalerts.inbox;

import android.content.Context;

import com.calbetor.android_calbetor.domain.team.EmailInteractor;
import com.calbetor.android_calbetor.domain.model.EmailMessage;
import com.calbetor.android_calbetor.ui.base.presenter.BasePresenter;
import com.calbetor.android_calbetor.ui.easyalerts.EmailListView;

import java.util.List;

public class EmailInboxPresenterImpl extends BasePresenter
        implements EmailInteractor.EmailCallback, EmailInboxPresenter {
    private EmailListView view;
    private EmailInteractor interactor;

    public EmailInboxPresenterImpl(Context context, EmailInteractor interactor) {
        super(context);
        this.interactor = interactor;
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override public void attachView(EmailListView emailListView) {
        view = emailListView;
    }

    @Override public void onEmails(List<EmailMessage> emailMessageList) {
        if (!isViewAttached(view)) {
            return;
        }
        view.hideLoading();
        view.onEmailMessages(emailMessageList);
    }

    @Override public void onError(String message) {
        if (!isViewAttached(view)) {
            return;
        }
        view.hideLoading();
        view.onError(message);
    }

    @Override
    public void loadEmails(String teamGuid) {
        if (isViewAttached(view)) {
            view.showLoading();
        }
        // The fetch runs even with no view attached; the callbacks then discard the outcome.
        interactor.fetchEmails(teamGuid, this);
    }
}
