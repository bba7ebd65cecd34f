/*
 * Declares loading one asset by id, with errors reported together with the guid that failed.
 */
package com.calbetor.android_calbetor.domain.assets;

import com.calbetor.android_calbetor.domain.model.Asset;

public interface AssetLoader {

    interface AssetCallback {
        void onAsset(Asset asset);

        void onAssetError(String guid, String error);
    }

    void loadAsset(String id, AssetCallback callback);
}
