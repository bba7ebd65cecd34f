package com.calbetor.android_calbetor.domain.interactor;

public interface ContentActionInteractor {

    public interface ContentActionCallback {
        void onAccountRefreshed();

        void onAccountRefreshError(String error);
    }

    /**
     * The type and token are sent as given, and the outcome arrives through the callback.
     */
    void registerDevice(String deviceRegisterType, String deviceRegisterToken, ContentActionCallback callback);

}
