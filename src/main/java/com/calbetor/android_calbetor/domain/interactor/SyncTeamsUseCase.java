/*
 * Contract for registering a device push token for a sipid, with a callback.
 */
package com.calbetor.android_calbetor.domain.interactor;

public interface SyncTeamsUseCase {

    void syncPushRegistration(String sipid, String token, SyncCallback callback);

    public interface SyncCallback {
        void onSuccess();
        void onError(String message);
    }
}
