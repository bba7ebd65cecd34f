/*
 * Rebuilds login data from session values that the application's data store keeps per auth token.
 * Each method reads one named key within that token's session.
 */
package com.calbetor.android_calbetor.domain.interactor;

import com.calbetor.android_calbetor.SipApplication;

/**
 * Reads back, by auth token, what CredentialStoreImpl saved.
 */
public class CredentialsStore {

    /**
     * Always returns a new object, never null. Email and password are read as two separate
     * lookups, under the keys "email" and "password" of the token's session.
     */
    public CredentialsHolder.LoginCredentials loadCredentials(String authToken) {
        CredentialsHolder.LoginCredentials credentials = new CredentialsHolder.LoginCredentials();
        credentials.email = SipApplication.getInstance().getDataStore().getSessionValue(SipApplication.getAppContext(), authToken, "email");
        credentials.password = SipApplication.getInstance().getDataStore().getSessionValue(SipApplication.getAppContext(), authToken, "password");
        return credentials;
    }

    public CredentialsHolder.IdentityTokenHolder loadIdentityToken(String authToken) {
        CredentialsHolder.IdentityTokenHolder holder = new CredentialsHolder.IdentityTokenHolder();
        // Uses the same per-token session lookup as loadCredentials, with the key "identityToken".
        holder.identityToken = SipApplication.getInstance().getDataStore().getSessionValue(SipApplication.getAppContext(), authToken, "identityToken");
        return holder;
    }
}
