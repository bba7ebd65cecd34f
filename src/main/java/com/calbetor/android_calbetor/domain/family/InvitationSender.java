/*
 * Sends family invitations to a list of recipients and reports the sent recipients or an error
 * message through InvitationCallback.
 */
package com.calbetor.android_calbetor.domain.family;

import com.calbetor.android_calbetor.domain.model.FaRecipient;

import java.util.List;

public interface InvitationSender {

    void sendInvitations(List<FaRecipient> recipients, InvitationCallback callback);

    public interface InvitationCallback {

        void onSent(List<FaRecipient> recipients);

        void onInvitationError(String error);
    }
}
