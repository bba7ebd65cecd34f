package com.calbetor.android_calbetor.domain.interactor.player;

import com.calbetor.android_calbetor.domain.model.Asset;

import java.util.List;

public interface AssetLoader {
    /**
     * limit is passed to the API unchanged; results arrive through the callback.
     */
    void loadAssets(String playerId, int limit, AssetCallback callback);

    interface AssetCallback{
        void onLoaded(List<Asset> assets);
        void onLoadError(String errorMessage);
    }
}
