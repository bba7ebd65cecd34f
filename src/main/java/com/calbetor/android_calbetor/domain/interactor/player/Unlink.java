package com.calbetor.android_calbetor.domain.interactor.player;

public interface Unlink {
    /**
     * Callback comes first, then inviteId before teamId.
     */
    void unlink(UnlinkCallback callback, String inviteId, String teamId);

    interface UnlinkCallback {
        void onUnlinked();
        void onUnlinkError(String errorMessage);
    }
}
