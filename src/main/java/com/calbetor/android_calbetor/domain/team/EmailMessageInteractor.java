/*
 * Declares an asynchronous lookup of a team's email message history, reporting either the message
 * list or an error string through a callback.
 */
package com.calbetor.android_calbetor.domain.team;

import com.calbetor.android_calbetor.domain.model.EmailMessage;

import java.util.List;

public interface EmailMessageInteractor {
    void fetchEmailMessages(String teamId, EmailMessageCallback callback);

    interface EmailMessageCallback {
        void onEmailMessages(List<EmailMessage> messages);
        void onError(String error);
    }
}
