/*
 * Declares an asynchronous lookup of a team's emails, with the list or an error string delivered
 * through a callback.
 */
package com.calbetor.android_calbetor.domain.team;

import com.calbetor.android_calbetor.domain.model.EmailMessage;

import java.util.List;

public interface EmailInteractor {
    void fetchEmails(String teamId, EmailCallback callback);

    interface EmailCallback {
        void onEmails(List<EmailMessage> emails);
        void onError(String error);
    }
}
