package com.calbetor.android_calbetor.domain.interactor.player;

public interface Link {
    /**
     * Callback comes first, then playerId before teamId.
     */
    void link(LinkCallback callback, String playerId, String teamId);

    interface LinkCallback{
        void onSuccess();
        void onLinkError(String errorMessage);
    }
}
