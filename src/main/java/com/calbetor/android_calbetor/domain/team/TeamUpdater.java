package com.calbetor.android_calbetor.domain.team;

/**
 * Updates a team's details and reports the outcome through the callback.
 */
public interface TeamUpdater {

    void updateTeam(String slug, String type, String emblemId, TeamUpdateCallback callback);

    interface TeamUpdateCallback {

        void onSuccess();

        void onError(String error);
    }
}
