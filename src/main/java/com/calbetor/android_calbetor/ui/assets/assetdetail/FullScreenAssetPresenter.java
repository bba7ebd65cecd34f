/*
 * Contract for the full-screen asset screen's presenter: it loads an event, an asset or a list of
 * events, edits tags and description, and shares or downloads a bitmap. It reports results to the
 * FullScreenAssetView attached through Presenter.
 */
package com.calbetor.android_calbetor.ui.assets.assetdetail;

import android.graphics.Bitmap;

import com.calbetor.android_calbetor.domain.model.Asset;
import com.calbetor.android_calbetor.domain.model.Tag;
import com.calbetor.android_calbetor.ui.base.presenter.Presenter;

import java.util.List;

public interface FullScreenAssetPresenter extends Presenter<FullScreenAssetView> {

    void loadEvent(String eventId);

    void loadAsset(String assetId);

    void updateTags(List<Tag> tagList, Asset asset);

    void loadEvents();

    void shareImage(Bitmap bitmap);

    void updateDescription(Asset asset, String description);

    void downloadImage(Bitmap bitmap);

}
