package com.calbetor.android_calbetor.domain.interactor;

public interface SipIdLookupUseCase {
    void lookup(String sipId, LookupCallback callback);

    interface LookupCallback {
        void onResult(String sipId, boolean isTaken);
        void onError(String message);
    }
}
