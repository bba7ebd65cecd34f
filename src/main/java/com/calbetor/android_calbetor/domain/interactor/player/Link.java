package com.calbetor.android_calbetor.domain.interactor.player;

public interface Link {
    /**
     * Callback comes first, then teamId before playerId.
     */
    void link(LinkCallback callback, String teamId, String playerId);

    interface LinkCallback{
        void onSuccess();
        void onLinkError(String errorMessage);
    }
}
