/*
 * Accepting an open invite takes the team, the invite and a separate inviteId, and answers through
 * OpenInviteCallback with the accepted invite or an error message.
 */
package com.calbetor.android_calbetor.domain.interactor.player;

import com.calbetor.android_calbetor.domain.model.OpenInvite;
import com.calbetor.android_calbetor.domain.model.Team;

public interface OpenInviteAccepter {
    void acceptInvite(OpenInviteCallback callback, Team team, OpenInvite invite, String inviteId);

    interface OpenInviteCallback {
        void onAccepted(OpenInvite invite);

        void onAcceptError(String errorMessage);
    }
}
