/*
 * Presenter contract for team album screens: attach with a saved bundle, load, and expose the team
 * guid, the Team and the add permission.
 */
package com.calbetor.android_calbetor.ui.main.teamalbums;

import android.os.Bundle;

import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.ui.base.presenter.Presenter;

public interface TeamAlbumPresenter<T extends TeamAlbumView> extends Presenter<T> {

    void attachViewWithState(T view, Bundle savedInstanceState);

    void loadAlbums();

    String getTeamGuid();

    boolean hasAddPermission();

    Team getTeam();
}
