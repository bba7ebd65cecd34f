/*
 * Updates a roster player in three steps. The metadata is applied to the local player object, then
 * sent to PlayerApi as a post object keyed by team and player id. On success, the same player is
 * saved under the team in PlayerCache and returned to the callback.
 */
package com.calbetor.android_calbetor.domain.interactor.player;

import com.calbetor.android_calbetor.data.api.postObject.metaData.UpdatePlayerMetaData;
import com.calbetor.android_calbetor.data.cache.PlayerCache;
import com.calbetor.android_calbetor.data.service2.PlayerApi;
import com.calbetor.android_calbetor.domain.model.RosterPlayer;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.helper.rx.ResultSubscriber;

public class PlayerMetaDataUpdaterImpl implements PlayerMetaDataUpdater {

    private final PlayerApi service;
    private final PlayerCache cache;

    public PlayerMetaDataUpdaterImpl(PlayerApi service, PlayerCache cache) {
        this.service = service;
        this.cache = cache;
    }

    @Override
    public void updateMetaData(final Team team, final RosterPlayer player, final UpdatePlayerMetaData metaData, final PlayerMetaDataCallback callback) {
        // applyTo runs before the request is sent and is not reverted on failure, so whatever it
        // does to the player stands even when onUpdateError fires.
        metaData.applyTo(player);

        service.updatePlayer(team.getTeamId(), player.getPlayerId(), metaData.toPostObject())
                .subscribe(new ResultSubscriber() {
                    @Override protected void onSuccess(Object o) {
                        cache.savePlayerToTeam(team, player);

                        callback.onUpdated(player);
                    }

                    @Override protected void onAnyError(Throwable e) {
                        callback.onUpdateError(e.getLocalizedMessage());
                    }
                });
    }
}
