/*
 * Contract for resending an open invite to an email; results arrive through callback methods, not
 * return values.
 */
package com.calbetor.android_calbetor.domain.interactor;

public interface ChangePasswordUseCase {

    void resendOpenInvite(ChangePasswordCallback callback, String email);

    /**
     * An implementation calls onSuccess, or onError with a message.
     */
    public interface ChangePasswordCallback {
        void onSuccess();
        void onError(String message);
    }
}
