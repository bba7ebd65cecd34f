package com.calbetor.android_calbetor.domain.team;

/**
 * Deletes the given team and reports the outcome through the callback.
 */
public interface TeamLeaver {

    void deleteTeam(String teamId, LeaveTeamCallback callback);

    public interface LeaveTeamCallback {

        void onSuccess();

        void onError(String error);
    }
}
