package com.calbetor.android_calbetor.domain.family;

public interface FamilyAccountAction {

    /**
     * Resends the invite given by inviteId to email.
     */
    void resendInvite(String inviteId, String email, ActionCallback callback);

    public interface ActionCallback {
        void onSuccess(String inviteId, String email);

        void onError(String inviteId, String error);
    }
}
