/*
 * Sends an edited asset to AssetApi. Once the server accepts it, the callback is told, the asset's
 * alt text is cached in FeedCache under its guid, and an AssetEventPostTriple is posted on the
 * default EventBus. On failure only the callback hears about it, and nothing is cached or posted.
 */
package com.calbetor.android_calbetor.domain.assets;

import com.calbetor.android_calbetor.data.cache.FeedCache;
import com.calbetor.android_calbetor.data.service2.AssetApi;
import com.calbetor.android_calbetor.domain.events.EventMessages;
import com.calbetor.android_calbetor.domain.model.Asset;
import com.calbetor.android_calbetor.helper.rx.ResultSubscriber;

import de.greenrobot.event.EventBus;

public class AssetUpdaterImpl implements AssetUpdater {

    private AssetApi assetRepository;
    private FeedCache localStore;

    public AssetUpdaterImpl(AssetApi assetRepository, FeedCache localStore) {

        this.assetRepository = assetRepository;
        this.localStore = localStore;

    }

    @Override
    public void updateAsset(final Asset asset, final AssetUpdateCallback callback) {
        assetRepository.updateAsset(asset)
                .subscribe(new ResultSubscriber<Object>() {
                    @Override protected void onAnyResult(Object model) {
                        callback.onUpdated(asset);
                        localStore.saveFeedValue(asset.getGuid(), asset.getAltText());

                        // The event carries only the asset; its other two slots are null.
                        EventBus.getDefault().post(new EventMessages.AssetEventPostTriple(asset, null, null));
                    }

                    @Override protected void onAnyError(Throwable throwable) {
                        callback.onAssetChangeError(throwable.getLocalizedMessage());
                    }
                });
    }
}
