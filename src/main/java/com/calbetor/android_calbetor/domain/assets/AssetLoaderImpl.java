/*
 * Fetches a single asset from AssetApi and forwards either the asset or the error's localized
 * message to the callback.
 */
package com.calbetor.android_calbetor.domain.assets;

import com.calbetor.android_calbetor.data.service2.AssetApi;
import com.calbetor.android_calbetor.domain.model.Asset;
import com.calbetor.android_calbetor.helper.rx.ResultSubscriber;

public class AssetLoaderImpl implements AssetLoader {

    private final AssetApi assetRepository;

    public AssetLoaderImpl(AssetApi assetRepository) {
        this.assetRepository = assetRepository;
    }

    @Override
    public void loadAsset(String id, final AssetCallback callback) {
        assetRepository
                .getAsset(id)
                .subscribe(new ResultSubscriber<Asset>() {
                    @Override
                    protected void onAnyResult(Asset asset) {
                        callback.onAsset(asset);
                    }

                    @Override
                    protected void onAnyError(Throwable th) {
                        // The requested id is passed back as the guid, so a caller loading several
                        // assets through one callback can tell which one failed.
                        callback.onAssetError(id, th.getLocalizedMessage());
                    }
                });
    }
}
