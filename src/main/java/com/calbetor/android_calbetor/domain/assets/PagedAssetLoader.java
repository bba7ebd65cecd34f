/*
 * Declares paged asset loading like AssetLoader2, except that its callback also receives the
 * current page alongside the assets and the more-pages flag.
 */
package com.calbetor.android_calbetor.domain.assets;

import com.calbetor.android_calbetor.domain.model.Asset;

import java.util.List;

public interface PagedAssetLoader {

    void loadAssets(String teamId, int page, int pageSize, PagedAssetsCallback callback);
    void loadAssetsPage(String teamId, int page, int pageSize, PagedAssetsCallback callback);

    interface PagedAssetsCallback {
        void onAssets(List<Asset> assets, boolean hasMore, int currentPage);
        void onError(String message);
    }
}
