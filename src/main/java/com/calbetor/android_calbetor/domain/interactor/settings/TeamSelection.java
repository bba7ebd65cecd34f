/*
 * Declares storing and reading the selected team ids, and an asynchronous lookup of the last
 * visited team whose result arrives through TeamSelectionCallback.
 */
package com.calbetor.android_calbetor.domain.interactor.settings;

import com.calbetor.android_calbetor.domain.model.Team;

import java.util.Set;

public interface TeamSelection {
    public static interface TeamSelectionCallback {
        public void onTeamSelected(Team team);
    }

    void setSelectedTeams(Set<String> selectedTeams);

    String[] getSelectedTeams();

    void getLastVisitedTeam(TeamSelectionCallback callback);

}
