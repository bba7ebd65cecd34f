package com.calbetor.android_calbetor.domain.interactor;

public interface ResendVerificationUseCase {

    void resendVerification(String email, ResendCallback callback);

    public interface ResendCallback {
        void onSuccess(String email);
        void onError(String message);
    }
}
