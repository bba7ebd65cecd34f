/*
 * Lists a team's emails through TeamApi and forwards them to the caller's callback. Any failure is
 * replaced by the app's generic default_error string, so the exception text never reaches the
 * callback.
 */
package com.calbetor.android_calbetor.domain.team;

import android.content.Context;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.data.service2.TeamApi;
import com.calbetor.android_calbetor.domain.model.EmailMessage;
import com.calbetor.android_calbetor.helper.rx.ResultSubscriber;

import java.util.List;

public class EmailInteractorImpl implements EmailInteractor {

    private TeamApi repository;

    public EmailInteractorImpl(TeamApi repository) {
        this.repository = repository;
    }

    @Override
    public void fetchEmails(String teamId, final EmailCallback callback) {
        // No subscribeOn or observeOn is applied here, so the callback runs on whatever thread
        // TeamApi's observable emits on.
        repository.listTeamEmails(teamId)
                .subscribe(new ResultSubscriber<List<EmailMessage>>() {
                    @Override
                    protected void onAnyResult(List<EmailMessage> result) {
                        callback.onEmails(result);
                    }

                    @Override
                    protected void onAnyError(Throwable throwable) {
                        // The application instance supplies the Context for the string lookup, so
                        // this path needs no Context from the caller.
                        Context context = SipApplication.getInstance();
                        callback.onError(context.getString(R.string.default_error));
                    }
                });
    }
}
