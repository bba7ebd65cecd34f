/*
 * Contract for reading and writing the stored email, and for asking the server to verify it.
 */
package com.calbetor.android_calbetor.domain.interactor;

public interface EmailStore {

    String getEmail();
    void setEmail(String email);
    void syncEmail(EmailSyncCallback callback);

    public interface EmailSyncCallback {
        void onEmailSynced(String email);
        void onSyncFailed(String message);
    }
}
