/*
 * Extends the team album view with one call that shows a batch of assets, either replacing or
 * appending to what is shown.
 */
package com.calbetor.android_calbetor.ui.main.teamalbums.teamalbumsbydate;

import com.calbetor.android_calbetor.domain.model.Asset;
import com.calbetor.android_calbetor.ui.main.teamalbums.TeamAlbumView;

import java.util.List;

public interface TeamAlbumsByDateView extends TeamAlbumView {

    void showAssets(List<Asset> assets, boolean clear);
}
