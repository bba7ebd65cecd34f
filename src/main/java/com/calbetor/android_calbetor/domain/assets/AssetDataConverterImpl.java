/*
 * Collects the guid of each media item's asset and asks AssetApi for the matching AssetData in a
 * single request. The outcome is then relayed to the caller's callback.
 */
package com.calbetor.android_calbetor.domain.assets;

import com.calbetor.android_calbetor.data.service2.AssetApi;
import com.calbetor.android_calbetor.domain.model.AssetData;
import com.calbetor.android_calbetor.domain.model.Media;
import com.calbetor.android_calbetor.helper.rx.ResultSubscriber;

import java.util.ArrayList;
import java.util.List;

public class AssetDataConverterImpl implements AssetDataConverter {

    private AssetApi assetRepository;

    public AssetDataConverterImpl(AssetApi assetRepository) {
        this.assetRepository = assetRepository;
    }

    @Override
    public void convertMediaToAssetData(List<Media> media, final AssetDataCallback callback) {
        List<String> ids = new ArrayList<>();
        if (media != null) {
            for (Media mediaItem : media) {
                // Media without an asset are skipped, so ids can be shorter than media; a null
                // list gives an empty ids list, and the request is still sent.
                if (mediaItem.getmAsset() != null) {
                    ids.add(mediaItem.getmAsset().getGuid());
                }
            }
        }

        assetRepository.getAssetData(ids).subscribe(new ResultSubscriber<List<AssetData>>() {
            @Override
            protected void onAnyResult(List<AssetData> assetData) {
                callback.onAssetData(assetData);
            }

            @Override
            protected void onAnyError(Throwable th) {
                // getLocalizedMessage can return null for a Throwable built without a message, so
                // onError may receive null.
                callback.onError(th.getLocalizedMessage());
            }
        });
    }
}
