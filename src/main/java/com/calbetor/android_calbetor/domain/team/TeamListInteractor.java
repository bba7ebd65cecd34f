/*
 * Declares loading and refreshing of the user's team list, both reporting the teams or an error
 * message through a callback.
 */
package com.calbetor.android_calbetor.domain.team;

import com.calbetor.android_calbetor.domain.model.Team;

import java.util.List;

public interface TeamListInteractor {
    void loadTeams(TeamListCallback callback);
    void refreshTeams(TeamListCallback callback);

    interface TeamListCallback {
        void onTeams(List<Team> teams);
        void onError(String errorMessage);
    }
}
