/*
 * Declares a lookup of the standalone teams among the user's teams, reporting the list or an error
 * string through a callback.
 */
package com.calbetor.android_calbetor.domain.team;

import com.calbetor.android_calbetor.domain.model.Team;

import java.util.List;

public interface StandaloneTeamInteractor {

    void fetchStandaloneTeams(StandaloneTeamCallback callback);

    interface StandaloneTeamCallback {
        void onTeams(List<Team> teams);
        void onStandaloneTeamsError(String error);
    }
}
