/*
 * Declares a lookup of a team's roles with a refresh switch, reporting the roles or an error
 * string through a callback.
 */
package com.calbetor.android_calbetor.domain.team;

import com.calbetor.android_calbetor.domain.model.TeamRole;

import java.util.List;

public interface TeamRoleInteractor {
    void  fetchTeamRoles(String teamId, TeamRoleCallback callback, boolean refresh);

    interface TeamRoleCallback {
        void onTeamRoles(List<TeamRole> teamRoles);
        void onError(String error);
    }
}
