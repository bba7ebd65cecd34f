/*
 * Declares a favorite-status check, for a given team id or without one, reporting a boolean or an
 * error message.
 */
package com.calbetor.android_calbetor.domain.team;

public interface TeamFavoriteInteractor {

    void execute(String teamId, FavoriteCallback callback);
    void execute(FavoriteCallback callback);

    interface FavoriteCallback {
        void onResult(boolean isFavorite);
        void onFavoriteError(String message);
    }
}
