/*
 * Declares paged asset searches by team, player or game, with one game variant also scoped to a
 * team; every method answers through AssetListCallback with a list or an error string.
 */
package com.calbetor.android_calbetor.domain.assets;

import com.calbetor.android_calbetor.domain.model.Asset;

import java.util.List;

public interface AssetFetcher {

    interface AssetListCallback {
        void onAssets(List<Asset> assets);

        void onError(String error);
    }

    void fetchTeamAssets(String id, int page, int perPage, AssetListCallback callback);

    void fetchGameAssets(String gameId, String teamId, int page, int perPage, AssetListCallback callback);

    void fetchPlayerAssets(String playerId, int page, int perPage, AssetListCallback callback);

    void fetchGameAssetsForId(String gameId, int page, int perPage, AssetListCallback callback);
}
