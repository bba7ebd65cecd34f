package com.calbetor.android_calbetor.domain.interactor.player;

public interface Unlink {
    /**
     * Callback comes first, then inviteId before teamId.
     */
    void deleteInvite(UnlinkCallback callback, String inviteId, String teamId);

    interface UnlinkCallback {
        void onInviteDeleted();
        void onInviteDeleteError(String errorMessage);
    }
}
