/*
 * Turns an open invite into a roster entry. The invite's fields fill a MemberRequest,
 * PlayerApi.createRosterEntry posts it under the team, and the server's response is relayed to the
 * callback.
 */
package com.calbetor.android_calbetor.domain.interactor.player;

import com.calbetor.android_calbetor.data.api.postObject.MemberRequest;
import com.calbetor.android_calbetor.data.service2.PlayerApi;
import com.calbetor.android_calbetor.domain.model.OpenInvite;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.helper.rx.ResultSubscriber;

public class OpenInviteAccepterImpl implements OpenInviteAccepter {

    private final PlayerApi service;

    public OpenInviteAccepterImpl(PlayerApi service) {
        this.service = service;
    }

    @Override
    public void acceptInvite(final OpenInviteCallback callback, Team team, final OpenInvite invite, final String inviteId) {
        // Copies the invite fields into the request body; the team id and inviteId go to the API
        // separately.
        MemberRequest request = new MemberRequest();
        request.adult = invite.isAdult();
        request.email = invite.getContactEmail();
        request.firstName = invite.getFirstName();
        request.lastName = invite.getLastName();
        request.roleId = String.valueOf(invite.getEmail());
        request.roleName = invite.getPlayerName();

        // The team argument contributes only its id, so it must be non-null; inviteId is passed
        // alongside the request body rather than inside it.
        service.createRosterEntry(team.getTeamId(), inviteId, request).subscribe(new ResultSubscriber() {

            // The success value is cast to OpenInvite, so the callback gets the server's object
            // rather than the invite argument; a response of another type would throw
            // ClassCastException here.
            @Override protected void onSuccess(Object o) {
                notifyAccepted((OpenInvite) o);
            }

            protected void notifyAccepted(OpenInvite invite) {
                callback.onAccepted(invite);
            }

            @Override protected void onAnyError(Throwable e) {
                callback.onAcceptError(e.getLocalizedMessage());
            }
        });
    }
}
