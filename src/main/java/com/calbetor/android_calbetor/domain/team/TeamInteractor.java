/*
 * Declares three ways to obtain one team by id, each reporting the team or an error message
 * through the same TeamCallback.
 */
package com.calbetor.android_calbetor.domain.team;

import com.calbetor.android_calbetor.domain.model.Team;

public interface TeamInteractor {
    void fetchTeam(TeamCallback callback, String id);
    void setFavoriteTeam(TeamCallback callback, String id);
    void loadTeam(TeamCallback callback, String id);

    interface TeamCallback {
        void onTeam(Team team);
        void onTeamError(String errorMessage);
    }
}
