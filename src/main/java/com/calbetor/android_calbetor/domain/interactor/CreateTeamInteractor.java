package com.calbetor.android_calbetor.domain.interactor;

public interface CreateTeamInteractor {

    interface CreateTeamCallback {
        public void onSuccess(String token);
        public void onError(String error);
    }

    /**
     * On success the callback receives the reset token.
     */
    void resetPassword(String token, String password, CreateTeamCallback callback);
}
