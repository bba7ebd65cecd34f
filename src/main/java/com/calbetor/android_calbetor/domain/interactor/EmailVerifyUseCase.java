/*
 * Contract for sending a preferences string to the server, with a success or error callback.
 */
package com.calbetor.android_calbetor.domain.interactor;

public interface EmailVerifyUseCase {

    void setPreferences(String preferences, EmailVerifyCallback callback);

    public interface EmailVerifyCallback {
        void onSuccess();
        void onError(String message);
    }
}
