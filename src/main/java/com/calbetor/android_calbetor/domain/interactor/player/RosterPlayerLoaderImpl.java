/*
 * Reads a roster player from PlayerCache only, with no network fallback, and forwards the player
 * or an error message to the callback.
 */
package com.calbetor.android_calbetor.domain.interactor.player;

import com.calbetor.android_calbetor.data.cache.PlayerCache;
import com.calbetor.android_calbetor.domain.model.RosterPlayer;
import com.calbetor.android_calbetor.helper.rx.ResultSubscriber;

import rx.Observable;

public class RosterPlayerLoaderImpl implements RosterPlayerLoader {

    private static final String TAG = "p";
    private final PlayerCache cache;

    public RosterPlayerLoaderImpl(PlayerCache cache) {
        this.cache = cache;
    }

    @Override
    public void loadRosterPlayer(String playerId, final RosterPlayerCallback callback) {
        cache.loadRosterPlayer(playerId)
                .switchIfEmpty(Observable.error(new RuntimeException("Empty cache")))
                .subscribe(new ResultSubscriber<RosterPlayer>() {
                    @Override protected void onAnyResult(RosterPlayer rosterPlayer) {
                        callback.onLoaded(rosterPlayer);
                    }

                    @Override protected void onAnyError(Throwable e) {
                        callback.onError(e.getLocalizedMessage());
                    }
                });
    }
}
