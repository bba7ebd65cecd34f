/*
 * Loads a player's full history from PlayerApi and narrows it to one team in a map step before the
 * subscriber sees it. The callback then gets the filtered list, or the error's localized message.
 */
package com.calbetor.android_calbetor.domain.interactor.player;

import com.calbetor.android_calbetor.data.service2.PlayerApi;
import com.calbetor.android_calbetor.domain.model.PlayerHistory;
import com.calbetor.android_calbetor.helper.rx.ModelResult;
import com.calbetor.android_calbetor.helper.rx.ResultSubscriber;

import java.util.Iterator;
import java.util.List;

import rx.functions.Func1;

public class PlayerHistoryLoaderImpl implements PlayerHistoryLoader {

    private PlayerApi service;

    public PlayerHistoryLoaderImpl(PlayerApi service) {
        this.service = service;
    }

    @Override
    public void loadHistory(final String teamId, String playerId, final PlayerHistoryCallback callback) {
        // filterByTeam works on the ModelResult itself, so the callback receives the same list
        // object the API produced, minus the other teams' entries.
        service.listPlayerHistory(playerId)
                .map(filterByTeam(teamId))
                .subscribe(new ResultSubscriber<List<PlayerHistory>>() {

                    @Override protected void onAnyResult(List<PlayerHistory> playerHistories) {
                        callback.onHistoryLoaded(playerHistories);
                    }

                    @Override protected void onAnyError(Throwable e) {
                        callback.onHistoryLoadError(e.getLocalizedMessage());
                    }
                });
    }

    /** Keeps only the history entries of the given team */
    public Func1<ModelResult<List<PlayerHistory>>,ModelResult<List<PlayerHistory>>> filterByTeam(final String teamId){
        return new Func1<ModelResult<List<PlayerHistory>>, ModelResult<List<PlayerHistory>>>() {
            public ModelResult<List<PlayerHistory>> call (ModelResult<List<PlayerHistory>> modelResult){
                // Filtering happens in place through Iterator.remove, so the model's list must be
                // modifiable. For example, team ids [A, B, A] with teamId A leave [A, A].
                Iterator<PlayerHistory> iterator = modelResult.getModel().iterator();
                while (iterator.hasNext()) {
                    PlayerHistory history = iterator.next();
                    // equals is called on the entry's team id, so a null teamId argument matches
                    // nothing and empties the list.
                    if (!history.getTeamId().equals(teamId)) {
                        iterator.remove();
                    }
                }
                return modelResult;
            }
        };
    }
}
