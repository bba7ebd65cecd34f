/*
 * Declares the team-loading operations and a callback that receives either the team list or an
 * error message. execute prefers the cache and reload prefers the server, while cancel and clear
 * stop a running load.
 */
package com.calbetor.android_calbetor.domain.team;

import com.calbetor.android_calbetor.domain.model.Team;

import java.util.List;

/**
 * Loads every team of the signed-in user and keeps the team cache filled with them.
 */
public interface GetAllTeams {

    /**
     * Hands the cached teams to the callback, or, when the cache holds none, the ones from the
     * server, which are then cached.
     */
    void execute(GetAllTeamsCallback callback);

    /**
     * Asks the server first and caches its answer; the cached teams are the fallback when the
     * request fails.
     */
    void reload(GetAllTeamsCallback callback);

    /**
     * Stops the running load; its callback gets nothing more.
     */
    void cancel();

    /**
     * Stops as cancel does and empties the team cache, as when the user signs out.
     */
    void clear();

    interface GetAllTeamsCallback {
        void onTeamsLoaded(List<Team> teams);

        void onError(String message);
    }
}
