package com.calbetor.android_calbetor.domain.interactor.player;

public interface Link {
    /**
     * Callback comes first, then playerId before teamId.
     */
    void deleteRosterPlayer(LinkCallback callback, String playerId, String teamId);

    interface LinkCallback{
        void onSuccess();
        void onRosterPlayerDeleteError(String errorMessage);
    }
}
