/*
 * Asks PlayerApi to resend a team's roster invite and tells the callback whether the call
 * succeeded, passing the throwable's localized message on failure.
 */
package com.calbetor.android_calbetor.domain.interactor.player;

import com.calbetor.android_calbetor.data.service2.PlayerApi;
import com.calbetor.android_calbetor.helper.rx.ResultSubscriber;

public class TeamMembershipChangerImpl implements TeamMembershipChanger {

    private final PlayerApi service;

    public TeamMembershipChangerImpl(PlayerApi service) {
        this.service = service;
    }

    @Override
    public void resendInvite(final MembershipCallback callback, final String inviteId, final String teamId) {
        // Calls resendRosterInvite with teamId first; unlike UnlinkImpl, no cache is updated on success.
        service.resendRosterInvite(teamId, inviteId).subscribe(new ResultSubscriber() {

            // The success value is ignored; only the fact of success is reported.
            @Override protected void onSuccess(Object o) {
                callback.onInviteResent();
            }

            @Override protected void onAnyError(Throwable e) {
                callback.onInviteResendError(e.getLocalizedMessage());

            }
        });
    }
}
