/*
 * Declares an asynchronous lookup that turns a list of Media into AssetData and reports either the
 * results or an error message through a callback.
 */
package com.calbetor.android_calbetor.domain.assets;

import com.calbetor.android_calbetor.domain.model.AssetData;
import com.calbetor.android_calbetor.domain.model.Media;

import java.util.List;

public interface AssetDataConverter {

    interface AssetDataCallback {
        void onAssetData(List<AssetData> assetData);

        void onError(String error);
    }

    void convertMediaToAssetData(List<Media> media, AssetDataCallback callback);
}
