/*
 * Contract for checking whether an email is taken, echoing the email with the answer.
 */
package com.calbetor.android_calbetor.domain.interactor;

public interface SipIdLookupUseCase {
    void lookup(String email, LookupCallback callback);

    interface LookupCallback {
        void onResult(String email, boolean isTaken);
        void onError(String message);
    }
}
