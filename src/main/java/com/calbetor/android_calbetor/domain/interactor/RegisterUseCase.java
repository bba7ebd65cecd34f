/*
 * Contract for creating an account from a first name, last name and email, with a callback.
 */
package com.calbetor.android_calbetor.domain.interactor;

public interface RegisterUseCase {

    void registerUser(String firstName, String lastName, String email, RegisterCallback callback);

    public interface RegisterCallback {
        void onSuccess();
        void onError(String message);
    }
}
