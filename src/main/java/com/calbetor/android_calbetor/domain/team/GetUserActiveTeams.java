/*
 * One call, one answer: the callback gets the team list or an error message, and there is no
 * cancel, unlike the roster load.
 */
package com.calbetor.android_calbetor.domain.team;

import com.calbetor.android_calbetor.domain.model.Team;

import java.util.List;

/**
 * Loads the user's standalone teams, the ones run in this app.
 */
public interface GetUserActiveTeams {

    void loadActiveTeams(GetUserActiveTeamsCallback callback);

    interface GetUserActiveTeamsCallback {
        void onTeamsLoaded(List<Team> teams);

        void onError(String message);
    }
}
