/*
 * View contract for the flat album: besides the team-album view calls, it receives each loaded
 * page of assets along with a pagination flag.
 */
package com.calbetor.android_calbetor.ui.main.teamalbums.flat;

import com.calbetor.android_calbetor.domain.model.Asset;
import com.calbetor.android_calbetor.ui.main.teamalbums.TeamAlbumView;

import java.util.List;

public interface FlatAlbumView extends TeamAlbumView {
    void onAssets(List<Asset> assets, boolean pagination);
}
