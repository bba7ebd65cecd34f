/*
 * Loading delivers the player list or an error message through PlayerListCallback, and stopLoading
 * lets a caller cancel a load that is still running.
 */
package com.calbetor.android_calbetor.domain.interactor.player;

import com.calbetor.android_calbetor.domain.model.Player;

import java.util.List;

/** Loads the players */
public interface PlayerListSource {
    void loadPlayers(PlayerListCallback callback);

    void stopLoading();

    interface PlayerListCallback{
        void onLoaded(List<Player> players);
        void onError(String errorMessage);
    }
}
