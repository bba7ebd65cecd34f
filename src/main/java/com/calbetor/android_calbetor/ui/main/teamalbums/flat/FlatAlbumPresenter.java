package com.calbetor.android_calbetor.ui.main.teamalbums.flat;

import com.calbetor.android_calbetor.ui.main.teamalbums.TeamAlbumPresenter;

public interface FlatAlbumPresenter<T extends FlatAlbumView> extends TeamAlbumPresenter<T> {
    /**
     * The argument is a page index. FlatAlbumPresenterImpl multiplies it by 50 to get the item
     * offset.
     */
    void reloadPage(int page);
    void loadPage(int page);
}
