/*
 * Writes the auth token, sipid and email into the application data store under fixed keys, which
 * EmailStoreImpl and SipIdStoreImpl read back.
 */
package com.calbetor.android_calbetor.domain.interactor;

import com.calbetor.android_calbetor.SipApplication;

public class SessionStoreImpl implements SessionStore {
    @Override public void save(String authToken, String sipId, String email) {
        SipApplication.getInstance().getDataStore().putString(SipApplication.getAppContext(), "authToken", authToken);
        SipApplication.getInstance().getDataStore().putString(SipApplication.getAppContext(), "sipid", sipId);
        SipApplication.getInstance().getDataStore().putString(SipApplication.getAppContext(), "email", email);
    }
}
