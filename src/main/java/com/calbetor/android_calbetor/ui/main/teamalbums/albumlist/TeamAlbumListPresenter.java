/*
 * Adds two ways to load a team's album items to the team album presenter: from the cache or by a
 * refresh.
 */
package com.calbetor.android_calbetor.ui.main.teamalbums.albumlist;

import com.calbetor.android_calbetor.ui.main.teamalbums.TeamAlbumPresenter;
import com.calbetor.android_calbetor.ui.main.teamalbums.TeamAlbumView;

public interface TeamAlbumListPresenter<T extends TeamAlbumView> extends TeamAlbumPresenter<T> {

    void loadCachedAlbums();

    void refreshAlbums();
}
