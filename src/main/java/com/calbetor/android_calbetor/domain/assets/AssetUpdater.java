package com.calbetor.android_calbetor.domain.assets;

import com.calbetor.android_calbetor.domain.model.Asset;

/**
 * Saves changes to an asset. Failures arrive through onAssetChangeError.
 */
public interface AssetUpdater {

    void updateAsset(Asset asset, AssetUpdateCallback callback);

    interface AssetUpdateCallback {
        void onUpdated(Asset asset);

        void onAssetChangeError(String message);
    }
}
