/*
 * Loads a team's sent messages through EmailMessageInteractor and forwards them to the attached
 * EmailListView. loadSentEmails shows loading and starts the fetch with this object as the
 * callback; onEmailMessages and onError hide loading and pass the result on.
 */
package com.calbetor.android_calbetor.ui.easyalerts.sent;

import android.content.Context;

import com.calbetor.android_calbetor.domain.team.EmailMessageInteractor;
import com.calbetor.android_calbetor.domain.model.EmailMessage;
import com.calbetor.android_calbetor.ui.base.presenter.BasePresenter;
import com.calbetor.android_calbetor.ui.easyalerts.EmailListView;

import java.util.List;

public class EmailSentPresenterImpl extends BasePresenter implements EmailMessageInteractor.EmailMessageCallback, EmailSentPresenter {

    private EmailListView view;
    private EmailMessageInteractor emailService;

    public EmailSentPresenterImpl(Context context, EmailMessageInteractor emailService) {
        super(context);
        this.emailService = emailService;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void attachView(EmailListView v) {
        this.view = v;
    }

    @Override
    public void onEmailMessages(List<EmailMessage> messages) {
        if (isViewAttached(view)) {
            // Loading is hidden before the list or the error is shown, so the spinner stops first.
            view.hideLoading();
            view.onEmailMessages(messages);
        }
    }

    @Override
    public void onError(String error) {
        if (isViewAttached(view)) {
            view.hideLoading();
            view.onError(error);
        }
    }

    @Override
    public void loadSentEmails(String teamGuid) {
        // The fetch starts even with no view attached; its result is then dropped by the
        // attachment checks in the callbacks.
        if (isViewAttached(view)) {
            view.showLoading();
        }
        emailService.fetchEmailMessages(teamGuid, this);
    }
}
