package com.calbetor.android_calbetor.domain.interactor;

public interface CreateTeamInteractor {

    interface CreateTeamCallback {
        public void onSuccess(String teamId);
        public void onError(String error);
    }

    /**
     * On success the callback receives the new team's id.
     */
    void createTeam(String teamName, String teamCategory, CreateTeamCallback callback);
}
