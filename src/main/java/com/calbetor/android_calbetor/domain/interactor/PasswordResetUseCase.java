/*
 * Contract for requesting a password reset email for an address, with a callback.
 */
package com.calbetor.android_calbetor.domain.interactor;

public interface PasswordResetUseCase {

    void requestPasswordReset(String email, ResetPasswordCallback callback);

    public interface ResetPasswordCallback {
        void onSuccess();
        void onError(String message);
    }
}
