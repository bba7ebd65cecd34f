/*
 * Loads one roster player by id and answers through RosterPlayerCallback with the player or an
 * error message.
 */
package com.calbetor.android_calbetor.domain.interactor.player;

import com.calbetor.android_calbetor.domain.model.RosterPlayer;

public interface RosterPlayerLoader {
    void loadRosterPlayer(String playerId, RosterPlayerCallback callback);

    interface RosterPlayerCallback{
        void onLoaded(RosterPlayer rosterPlayer);
        void onError(String errorMessage);
    }
}
