package com.calbetor.android_calbetor.ui.main.changefavorites;

import android.os.Bundle;

import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.ui.base.presenter.Presenter;

/**
 * The fragment attaches with its onCreate bundle before calling startListening or loadTeams, so
 * results have a view to reach.
 */
public interface ChangeFavoriteTeamsPresenter extends Presenter<ChangeFavoriteTeamsView> {
    /**
     * Start listening for teams
     */
    void startListening();

    /**
     * Loads teams
     */
    void loadTeams();

    /**
     * Adds the team's id to the favorites when saveLocally is true, removes it otherwise,
     * then stores the list
     */
    void updateFavorite(Team team, boolean saveLocally);

    /**
     * Saves favorites
     */
    void saveFavorites();

    /**
     * Attach this presenter to a view and restore its saved state
     * @param view View to attach
     * @param savedInstanceState State bundle received in onCreate
     */
    void attachView(ChangeFavoriteTeamsView view, Bundle savedInstanceState);

}
