/*
 * Declares an asynchronous save of a list of AssetData, with the outcome delivered through
 * AssetDataCallback as either the saved list or an error message.
 */
package com.calbetor.android_calbetor.domain.assets;

import com.calbetor.android_calbetor.domain.model.AssetData;

import java.util.List;

public interface AssetDataSaver {

    void saveAssetData(List<AssetData> assetData, AssetDataCallback callback);

    interface AssetDataCallback {
        void onSaved(List<AssetData> assetData);

        void onError(String message);
    }
}
