/*
 * Fetches the player list from PlayerApi, saves it to PlayerCache and passes it to the callback.
 * The subscription is kept in a field so that stopLoading can cancel it.
 */
package com.calbetor.android_calbetor.domain.interactor.player;

import com.calbetor.android_calbetor.data.cache.PlayerCache;
import com.calbetor.android_calbetor.data.service2.PlayerApi;
import com.calbetor.android_calbetor.domain.model.Player;
import com.calbetor.android_calbetor.helper.rx.ResultSubscriber;

import java.util.List;

import rx.Subscription;

public class PlayerListSourceImpl implements PlayerListSource {

    private static final String TAG = "n";
    /**
     * Holds only the latest load. A second loadPlayers call replaces it, after which stopLoading
     * can cancel only the newer one.
     */
    private Subscription subscription;

    private PlayerApi service;
    private PlayerCache cache;

    public PlayerListSourceImpl(PlayerApi service, PlayerCache cache) {
        this.service = service;
        this.cache = cache;
    }

    @Override
    public void loadPlayers(final PlayerListCallback callback) {
        subscription = service.listPlayers().subscribe(new ResultSubscriber<List<Player>>() {

            // Caching and notifying sit in separate ResultSubscriber hooks, so which of them runs
            // for a given response is decided by ResultSubscriber, not here.
            @Override protected void onSuccess(List<Player> players) {
                cachePlayers(players);
            }

            @Override protected void onAnyResult(List<Player> players) {
                notifyLoaded(players);
            }

            protected void cachePlayers(List<Player> players) {
                cache.savePlayers(players);
            }

            protected void notifyLoaded(List<Player> players) {
                callback.onLoaded(players);
            }

            @Override
            protected void onAnyError(Throwable e) {
                callback.onError(e.getLocalizedMessage());
            }
        });
    }

    @Override
    public void stopLoading() {
        // The null check and the reset make repeated calls, or a call before any load, do nothing.
        if (null != subscription) {
            subscription.unsubscribe();
            subscription = null;
        }
    }
}
