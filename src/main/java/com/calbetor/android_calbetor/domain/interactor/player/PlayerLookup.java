/*
 * Offers a deprecated synchronous cache check and an asynchronous check that answers through
 * LookupCallback with a single boolean.
 */
package com.calbetor.android_calbetor.domain.interactor.player;

/** Checks if a player exists */
public interface PlayerLookup {
    @Deprecated
    boolean hasCachedPlayer(String playerId);

    void checkPlayerExists(String playerId, LookupCallback callback);

    interface LookupCallback {
        void onResult(boolean playerExists);
    }
}
