/*
 * Callback-based account creation.
 */
package com.calbetor.android_calbetor.domain.interactor;

/**
 * Creates a new account from the sign-up form.
 */
public interface RosterSubmitter {

    /**
     * The sign-up form, the only caller, passes null for teamId and playerId; the account is
     * created from the e-mail and names alone.
     */
    void submitRoster(String email, String firstName, String lastName, String teamId, String playerId,
                      RosterCallback callback);

    interface RosterCallback {
        /**
         * Called with false once the account has been created.
         */
        void onLoadingChanged(boolean loading);

        /**
         * Receives the failure's message. The loading state is not reported as false on this path.
         */
        void onError(String message);
    }
}
