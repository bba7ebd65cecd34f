/*
 * Contract for sending an email message asynchronously, with success or an error string reported
 * to the callback.
 */
package com.calbetor.android_calbetor.domain.team;

import com.calbetor.android_calbetor.domain.model.EmailMessage;

public interface EmailSender {

    void sendEmail(EmailMessage email, EmailSendCallback callback);

    interface EmailSendCallback {

        void onSuccess();

        void onError(String error);
    }
}
