package com.calbetor.android_calbetor.domain.team;

/**
 * Leaves the given team and reports the outcome through the callback.
 */
public interface TeamLeaver {

    void leaveTeam(String teamId, LeaveTeamCallback callback);

    public interface LeaveTeamCallback {

        void onSuccess();

        void onError(String error);
    }
}
