/*
 * Contract for logging in with email and password, reporting only success or an error message.
 */
package com.calbetor.android_calbetor.domain.interactor;

public interface LoginUseCase {

    void login(String email, String password, LoginCallback callback);

    public interface LoginCallback {
        void onSuccess();
        void onError(String message);
    }
}
