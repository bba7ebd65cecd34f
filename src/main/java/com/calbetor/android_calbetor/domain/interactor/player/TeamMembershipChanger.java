package com.calbetor.android_calbetor.domain.interactor.player;

public interface TeamMembershipChanger {
    /**
     * The second argument is the id of the invite to resend.
     */
    void resendInvite(MembershipCallback callback, String inviteId, String teamId);

    interface MembershipCallback{
        void onInviteResent();
        void onInviteResendError(String errorMessage);
    }
}
