/*
 * Declares a lookup by team id whose result, an ImportResult, or an error message goes to the
 * callback.
 */
package com.calbetor.android_calbetor.domain.team;

import com.calbetor.android_calbetor.domain.model.ImportResult;

/**
 * Loads a team's standings.
 */
public interface GetTeamInfo {

    void execute(String teamId, GetTeamInfoCallback callback);

    interface GetTeamInfoCallback {
        void onStandingsLoaded(ImportResult result);

        void onStandingsError(String errorMessage);
    }
}
