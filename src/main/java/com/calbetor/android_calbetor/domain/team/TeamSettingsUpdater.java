/*
 * Contract for updating a team's settings from a request, returning the updated team or an error
 * string to the callback.
 */
package com.calbetor.android_calbetor.domain.team;

import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.helper.CreateTeamRequest;

public interface TeamSettingsUpdater {

    public void updateTeamSettings(String teamId, Team team, CreateTeamRequest request, TeamSettingsCallback callback);

    interface TeamSettingsCallback {

        void onSuccess(Team team);

        void onError(String error);
    }
}
