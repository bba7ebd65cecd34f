package com.calbetor.android_calbetor.domain.interactor;

public interface EmailVerifyUseCase {

    void requestEmailVerification(String email, EmailVerifyCallback callback);

    public interface EmailVerifyCallback {
        void onSuccess();
        void onError(String message);
    }
}
