/*
 * Declares loading the team list, reported through TeamsCallback as a list or an error message.
 */
package com.calbetor.android_calbetor.domain.team;

import com.calbetor.android_calbetor.domain.model.Team;

import java.util.List;

public interface TeamsInteractor {

    void loadTeams(TeamsCallback callback);

    interface TeamsCallback {
        void onTeamsError(String message);
        void onTeamsLoaded(List<Team> teams);
    }
}
