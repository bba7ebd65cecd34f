package com.calbetor.android_calbetor.domain.team;

/**
 * Deletes a team by guid and reports the outcome through the callback.
 */
public interface TeamDeleter {

    /**
     * Delete a specified team
     *
     * @param teamGuid ID to delete
     */
    public void deleteTeam(String teamGuid, TeamDeleteCallback callback);

    public interface TeamDeleteCallback {

        void onSuccess(String teamGuid);

        void onError(String error);
    }
}
