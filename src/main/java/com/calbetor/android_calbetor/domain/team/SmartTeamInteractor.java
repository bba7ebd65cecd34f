/*
 * Declares a lookup of one team by id, reporting the team or an error string through a callback.
 */
package com.calbetor.android_calbetor.domain.team;

import com.calbetor.android_calbetor.domain.model.Team;

public interface SmartTeamInteractor {

    void fetchSmartTeam(String teamId, SmartTeamCallback callback);

    interface SmartTeamCallback {
        void onTeam(Team team);
        void onSmartTeamError(String error);
    }
}
