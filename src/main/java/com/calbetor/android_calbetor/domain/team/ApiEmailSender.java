/*
 * Turns a domain email message into a team message post body and sends it through the team API,
 * passing the outcome to one callback. Every body field is copied straight from the message, so
 * the SMS and email flags go together in a single request.
 */
package com.calbetor.android_calbetor.domain.team;

import com.calbetor.android_calbetor.data.api.postObject.TeamMessage;
import com.calbetor.android_calbetor.data.service2.TeamApi;
import com.calbetor.android_calbetor.domain.model.EmailMessage;
import com.calbetor.android_calbetor.helper.rx.ResultSubscriber;

public class ApiEmailSender implements EmailSender {

    private TeamApi api;

    public ApiEmailSender(TeamApi api) {
        this.api = api;
    }

    @Override
    public void sendEmail(EmailMessage email, final EmailSendCallback callback) {
        TeamMessage postBody = new TeamMessage();
        postBody.sendSms = email.isSendSms();
        postBody.sendEmail = email.isSendEmail();
        postBody.message = email.getBody();
        postBody.subject = email.getSubject();
        postBody.teamGuid = email.getTeamId();
        postBody.recipients = email.getRecipients();

        // The response body is ignored and any result counts as success. An error passes on the
        // throwable's localized message, which may be null.
        api.sendTaskMessage(postBody)
            .subscribe(new ResultSubscriber<Object>() {
                @Override
                protected void onAnyResult(Object o) {
                    callback.onSuccess();
                }

                @Override
                protected void onAnyError(Throwable throwable) {
                    callback.onError(throwable.getLocalizedMessage());
                }
            });
    }
}
