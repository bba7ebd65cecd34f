/*
 * Contract for registering a sipId and fcmId, with the outcome reported through the callback.
 */
package com.calbetor.android_calbetor.domain.interactor;

public interface FcmTokenInteractor {

    interface FcmTokenCallback {
        void onSuccess();

        void onError(String error);
    }

    void updateFcmToken(String sipId, String fcmId, FcmTokenCallback callback);
}
