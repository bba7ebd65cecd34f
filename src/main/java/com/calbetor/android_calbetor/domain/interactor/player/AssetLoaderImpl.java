/*
 * Fetches a player's assets from PlayerApi and hands the outcome to the caller's callback: the
 * asset list on a result, or the throwable's localized message on any error. Nothing is cached
 * along the way.
 */
package com.calbetor.android_calbetor.domain.interactor.player;

import com.calbetor.android_calbetor.data.service2.PlayerApi;
import com.calbetor.android_calbetor.domain.model.Asset;
import com.calbetor.android_calbetor.helper.rx.ResultSubscriber;

import java.util.List;

public class AssetLoaderImpl implements AssetLoader {

    private PlayerApi service;

    public AssetLoaderImpl(PlayerApi service) {
        this.service = service;
    }

    @Override
    public void loadAssets(String playerId, int limit, final AssetCallback callback) {
        service.listPlayerAssets(playerId, limit).subscribe(new ResultSubscriber<List<Asset>>() {

            @Override protected void onAnyError(Throwable e) {
                // getLocalizedMessage can be null for exceptions built without a message, so
                // onLoadError may receive null.
                callback.onLoadError(e.getLocalizedMessage());
            }

            @Override protected void onAnyResult(List<Asset> assets) {
                callback.onLoaded(assets);
            }
        });
    }
}
