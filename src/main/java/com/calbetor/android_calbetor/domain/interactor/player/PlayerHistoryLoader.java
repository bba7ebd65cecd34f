package com.calbetor.android_calbetor.domain.interactor.player;

import com.calbetor.android_calbetor.domain.model.PlayerHistory;

import java.util.List;

/** Loads the history of a Player*/
public interface PlayerHistoryLoader {
    /**
     * Only entries whose team id equals teamId are passed to onHistoryLoaded.
     */
    void loadHistory(String teamId, String playerId, PlayerHistoryCallback callback);

    interface PlayerHistoryCallback{
        void onHistoryLoaded(List<PlayerHistory> history);
        void onHistoryLoadError(String errorMessage);
    }
}
