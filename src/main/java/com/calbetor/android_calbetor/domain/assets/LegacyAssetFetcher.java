/*
 * Implements AssetFetcher by sending all four searches through one AssetApi.searchAssets call,
 * told apart by a type string and an optional team id. Each call subscribes once and passes the
 * asset list, or the error's localized message, straight to the callback. No caching or paging
 * state is kept between calls, so the caller supplies page and perPage every time.
 */
package com.calbetor.android_calbetor.domain.assets;

import com.calbetor.android_calbetor.data.service2.AssetApi;
import com.calbetor.android_calbetor.domain.model.Asset;
import com.calbetor.android_calbetor.helper.rx.ResultSubscriber;

import java.util.List;

@Deprecated
public class LegacyAssetFetcher implements AssetFetcher {

    private AssetApi assetRepository;

    public LegacyAssetFetcher(AssetApi assetRepository) {
        this.assetRepository = assetRepository;
    }

    @Override
    public void fetchTeamAssets(String id, int page, int perPage, AssetListCallback callback) {
        // Team and player searches pass null for teamId, so only the type string and the id scope
        // them.
        fetchAssets("team", id, null, page, perPage, callback);
    }

    @Override
    public void fetchPlayerAssets(String id, int page, int perPage, AssetListCallback callback) {
        fetchAssets("player", id, null, page, perPage, callback);
    }

    @Override
    public void fetchGameAssets(String gameId, String teamId, int page, int perPage, AssetListCallback callback) {
        fetchAssets("game", gameId, teamId, page, perPage, callback);
    }

    @Override
    public void fetchGameAssetsForId(String gameId, int page, int perPage, AssetListCallback callback) {
        // Runs the same "game" search as fetchGameAssets, but leaves teamId null where
        // fetchGameAssets passes one.
        fetchAssets("game", gameId, null,  page, perPage, callback);
    }

    /**
     * page and perPage are passed through unchecked; no subscribeOn or observeOn is applied here,
     * so callbacks arrive on whatever thread searchAssets emits on.
     */
    private void fetchAssets(String type, String id, String teamId, int page, int perPage, final AssetListCallback callback) {
        assetRepository
                .searchAssets(type, id, teamId, page, perPage)
                .subscribe(new ResultSubscriber<List<Asset>>() {
                    @Override
                    protected void onAnyError(Throwable th) {
                        callback.onError(th.getLocalizedMessage());
                    }

                    @Override
                    protected void onAnyResult(List<Asset> assets) {
                        callback.onAssets(assets);
                    }
                });
    }
}
