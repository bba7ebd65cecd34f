/*
 * Answers whether a player is in PlayerCache, either directly or through an observable load. Every
 * outcome of that load, including an error, is reduced to a boolean for the callback.
 */
package com.calbetor.android_calbetor.domain.interactor.player;

import com.calbetor.android_calbetor.data.cache.PlayerCache;
import com.calbetor.android_calbetor.domain.model.Player;
import com.calbetor.android_calbetor.helper.rx.ModelResult;
import com.calbetor.android_calbetor.helper.rx.ResultSubscriber;

import rx.Observable;

public class PlayerLookupImpl implements PlayerLookup {

    private final PlayerCache cache;

    public PlayerLookupImpl(PlayerCache cache) {
        this.cache = cache;
    }

    @Override
    public boolean hasCachedPlayer(String playerId) {
        Player player = cache.getPlayer(playerId);
        return player != null;
    }

    @Override
    public void checkPlayerExists(String playerId, final LookupCallback callback) {
        cache.loadPlayer(playerId)
                .switchIfEmpty(Observable.just(new ModelResult<Player>(null, 666)))
                .subscribe(new ResultSubscriber<Player>() {

                    @Override protected void onAnyError(Throwable e) {
                        callback.onResult(false);
                    }

                    @Override protected void onAnyResult(Player player) {
                        callback.onResult(player != null);
                    }
                });
    }
}
