/*
 * One call per team id, answered through the callback: the team and its role list arrive together
 * in a single call, or a message arrives on failure.
 */
package com.calbetor.android_calbetor.domain.team;

import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.domain.model.TeamRole;

import java.util.List;

/**
 * Loads a team together with the roles a member of it can be given.
 */
public interface GetTeamWithRoles {

    void execute(String teamId, GetTeamWithRolesCallback callback);

    interface GetTeamWithRolesCallback {
        void onRolesLoaded(Team team, List<TeamRole> roles);

        void onRolesError(String message);
    }
}
