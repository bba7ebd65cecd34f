package com.calbetor.android_calbetor.domain.interactor;

public interface LogoutInteractor {

    public interface LogoutCallback {
        void onSuccess();

        void onError(String error);
    }

    /**
     * The result arrives through the callback as onSuccess or onError.
     */
    void logout(LogoutCallback callback);

}
