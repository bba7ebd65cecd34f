/*
 * The callback gets either the team list or an error text; cancel lets a caller that goes away
 * stop listening.
 */
package com.calbetor.android_calbetor.domain.team;

import com.calbetor.android_calbetor.domain.model.Team;

import java.util.List;

/**
 * Loads the user's teams with their rosters, at most limit of them.
 */
public interface GetTeamsWithRoster {

    void execute(int limit, GetTeamsWithRosterCallback callback);

    /**
     * Stops the running load; its callback gets nothing more.
     */
    void cancel();

    interface GetTeamsWithRosterCallback {
        void onSuccess(List<Team> teams);

        void onError(String error);
    }
}
