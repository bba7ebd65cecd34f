/*
 * Contract for marking a notification read by its guid, echoing the guid on success.
 */
package com.calbetor.android_calbetor.domain.interactor;

public interface ResendVerificationUseCase {

    void markNotificationRead(String guid, ResendCallback callback);

    public interface ResendCallback {
        void onSuccess(String guid);
        void onError(String message);
    }
}
