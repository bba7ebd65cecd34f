/*
 * Declares paged loading of a team's assets. Results arrive through AssetsCallback as a list plus
 * a flag saying whether more pages may follow.
 */
package com.calbetor.android_calbetor.domain.assets;

import com.calbetor.android_calbetor.domain.model.Asset;

import java.util.List;

public interface AssetLoader2 {

    void loadAssets(String teamId, int page, int pageSize, AssetsCallback callback);
    void loadAssetsPage(String teamId, int page, int pageSize, AssetsCallback callback);

    interface AssetsCallback {
        void onAssets(List<Asset> assets, boolean hasMore);

        void onError(String message);
    }


}
