/*
 * Callbacks the full-screen asset presenter makes on its screen, only while the view is attached:
 * showing assets and updates, team and event results, a shared image Uri, download completion, and
 * message or error text.
 */
package com.calbetor.android_calbetor.ui.assets.assetdetail;

import android.net.Uri;

import com.calbetor.android_calbetor.domain.model.Asset;
import com.calbetor.android_calbetor.domain.model.Event;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.ui.base.view.BaseView;

import java.util.List;

public interface FullScreenAssetView extends BaseView {

    void showAsset(Asset asset);

    void showMessage(String message);

    void showAssetDetail(Asset asset);

    void showError(String message);

    void showSharedImage(Uri contentUri);

    void onImageDownloaded();

    void showAssetUpdated(Asset asset);

    void showTeam(Team team);

    void onEventsFetched(List<Event> events);
}
