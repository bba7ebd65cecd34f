package com.calbetor.android_calbetor.domain.interactor.player;

public interface TeamMembershipChanger {
    /**
     * The second argument is used as the player id by the shown implementation.
     */
    void changeMembership(MembershipCallback callback, String newValue, String teamId);

    interface MembershipCallback{
        void onMembershipChanged();
        void onMembershipChangeError(String errorMessage);
    }
}
