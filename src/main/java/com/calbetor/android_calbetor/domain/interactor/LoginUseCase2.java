/*
 * Callback-based sign-in of a new account using the link token and a chosen password.
 */
package com.calbetor.android_calbetor.domain.interactor;

/**
 * Sets the password of a new account from the token of its e-mail link, and signs the user in.
 */
public interface LoginUseCase2 {

    void login(String token, String password, LoginCallback callback);

    interface LoginCallback {
        void onLoginSuccess(String token);

        void onLoginError(String error);
    }
}
