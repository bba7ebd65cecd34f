/*
 * Removes a player from a team's roster through PlayerApi and, once the server call succeeds,
 * records the change in TeamCache before notifying the caller. Errors reach the callback as the
 * throwable's localized message.
 */
package com.calbetor.android_calbetor.domain.interactor.player;

import com.calbetor.android_calbetor.data.cache.TeamCache;
import com.calbetor.android_calbetor.data.service2.PlayerApi;
import com.calbetor.android_calbetor.helper.rx.ResultSubscriber;

public class LinkImpl implements Link {

    private final PlayerApi service;
    private final TeamCache cache;

    public LinkImpl(PlayerApi service, TeamCache cache) {
        this.service = service;
        this.cache = cache;
    }

    @Override
    public void deleteRosterPlayer(final LinkCallback callback, final String playerId, final String teamId) {
        // The raw ResultSubscriber types the success value as a plain Object, which is ignored
        // here.
        service.deleteRosterPlayer(playerId, teamId).subscribe(new ResultSubscriber() {

            @Override protected void onSuccess(Object o) {
                // Team id goes first here, the reverse of the deleteRosterPlayer call; the cache is
                // written only after the server confirms.
                cache.saveTeamField(teamId, playerId);
                callback.onSuccess();
            }

            @Override protected void onAnyError(Throwable e) {
                // On failure the cache is left untouched.
                callback.onRosterPlayerDeleteError(e.getLocalizedMessage());
            }
        });
    }
}
