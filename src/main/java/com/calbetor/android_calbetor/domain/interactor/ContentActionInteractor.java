package com.calbetor.android_calbetor.domain.interactor;

public interface ContentActionInteractor {

    public interface ContentActionCallback {
        void onAccountRefreshed();

        void onAccountRefreshError(String error);
    }

    /**
     * The email and password are sent as given, and the outcome arrives through the callback.
     */
    void refreshAccounts(String email, String password, ContentActionCallback callback);

}
