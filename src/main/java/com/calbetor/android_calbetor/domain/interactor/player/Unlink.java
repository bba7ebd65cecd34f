package com.calbetor.android_calbetor.domain.interactor.player;

public interface Unlink {
    /**
     * Callback comes first, then teamId before playerId.
     */
    void unlink(UnlinkCallback callback, String teamId, String playerId);

    interface UnlinkCallback {
        void onUnlinked();
        void onUnlinkError(String errorMessage);
    }
}
