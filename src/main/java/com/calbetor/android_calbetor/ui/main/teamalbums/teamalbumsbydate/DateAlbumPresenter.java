package com.calbetor.android_calbetor.ui.main.teamalbums.teamalbumsbydate;

import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.ui.main.teamalbums.TeamAlbumPresenter;

/**
 * Presenter contract for the by-date album: loading and reloading by index, plus access to the
 * current team. Callers here pass page numbers, with 0 for refresh, under the parameter name
 * offset.
 */
public interface DateAlbumPresenter<T extends TeamAlbumsByDateView> extends TeamAlbumPresenter<T> {
    void loadPage(int offset);

    void reloadPage(int offset);

    @Override
    Team getTeam();
}
