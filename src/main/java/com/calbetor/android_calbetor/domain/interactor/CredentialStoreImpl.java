/*
 * Persists login credentials through the application's data store. Each value is written as a
 * separate session entry under the given token, with its own key name.
 */
package com.calbetor.android_calbetor.domain.interactor;

import com.calbetor.android_calbetor.SipApplication;

public class CredentialStoreImpl implements CredentialStore {
    @Override public void save(String email, String password, String identityToken) {
        SipApplication.getInstance().getDataStore().saveSession(SipApplication.getAppContext(), identityToken, "email", email);
        SipApplication.getInstance().getDataStore().saveSession(SipApplication.getAppContext(), identityToken, "password", password);
    }

    /**
     * Stores the first argument under the identityToken key, scoped by the second argument.
     */
    public void saveIdentityToken(String token, String identityToken) {
        SipApplication.getInstance().getDataStore().saveSession(SipApplication.getAppContext(), identityToken, "identityToken", token);
    }
}
