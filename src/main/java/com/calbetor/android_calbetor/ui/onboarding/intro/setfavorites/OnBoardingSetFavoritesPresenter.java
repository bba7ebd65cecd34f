/*
 * Defines what the favorites page's presenter must offer: loading and refreshing teams, checking
 * and following a selection, and exposing leagues and favorite ids for SetFavoritesView.
 */
package com.calbetor.android_calbetor.ui.onboarding.intro.setfavorites;

import com.calbetor.android_calbetor.domain.model.League;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.ui.base.presenter.Presenter;

import java.util.ArrayList;
import java.util.List;

public interface OnBoardingSetFavoritesPresenter extends Presenter<SetFavoritesView> {
    void followTeams(List<Team> selectedTeams, boolean shouldNotify);
    void loadTeams();
    /**
     * The fragment checks this before followTeams; a false result skips the follow.
     */
    boolean isSelectionValid(List<Team> teams);
    void refreshTeams();
    void completeLoad();
    boolean shouldShowAddLeagues();
    boolean areTeamsLoaded();
    ArrayList<League> getLeagues();
    ArrayList<String> getFavoriteIds();
    void onAddTeamRequested();
    void onHelpRequested();
}
