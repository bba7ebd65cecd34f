package com.calbetor.android_calbetor.domain.interactor;

public interface LogoutInteractor {

    public interface LogoutCallback {
        void onProfileImageRemoved();

        void onProfileImageUploadError(String error);
    }

    /**
     * The result arrives through the callback as onProfileImageRemoved or onProfileImageUploadError.
     */
    void logout(LogoutCallback callback);

}
