package com.calbetor.android_calbetor.domain.interactor;

public interface ChangePasswordUseCase {

    void changePassword(ChangePasswordCallback callback, String password);

    public interface ChangePasswordCallback {
        void onSuccess();
        void onError(String message);
    }
}
