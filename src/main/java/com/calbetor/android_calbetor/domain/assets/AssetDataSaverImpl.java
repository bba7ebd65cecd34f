/*
 * Uploads a list of AssetData through AssetApi and reports back through the callback. On each
 * result, the callback receives the same list that was passed in, not anything the server
 * returned. On failure, it receives the throwable's localized message.
 */
package com.calbetor.android_calbetor.domain.assets;

import com.calbetor.android_calbetor.data.service2.AssetApi;
import com.calbetor.android_calbetor.domain.model.AssetData;
import com.calbetor.android_calbetor.helper.rx.ResultSubscriber;

import java.util.List;

public class AssetDataSaverImpl implements AssetDataSaver {

    private final AssetApi assetRepository;

    public AssetDataSaverImpl(AssetApi assetRepository){
        this.assetRepository = assetRepository;
    }

    @Override
    public void saveAssetData(final List<AssetData> assetData, final AssetDataCallback callback) {
        assetRepository.uploadAssetData(assetData)
                .subscribe(new ResultSubscriber<Object>() {
                    @Override protected void onAnyError(Throwable throwable) {
                        // getLocalizedMessage returns null for a throwable without a message, so
                        // onError can receive null.
                        callback.onError(throwable.getLocalizedMessage());
                    }

                    @Override protected void onAnyResult(Object o) {
                        callback.onSaved(assetData);
                    }
                });
    }
}
