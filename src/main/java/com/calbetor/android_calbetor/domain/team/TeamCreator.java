/*
 * Contract for creating a team from a create-team request, returning the created team or an error
 * string through the callback.
 */
package com.calbetor.android_calbetor.domain.team;

import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.helper.CreateTeamRequest;

public interface TeamCreator {

    /**
     * Create a new team with the given data
     */
    public void createTeam(CreateTeamRequest createTeamRequest, TeamCreateCallback callback);

    interface TeamCreateCallback {

        void onSuccess(Team team);

        void onError(String error);
    }
}
