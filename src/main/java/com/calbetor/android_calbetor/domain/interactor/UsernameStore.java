/*
 * Stores a username in the application data store under the user key.
 */
package com.calbetor.android_calbetor.domain.interactor;

import com.calbetor.android_calbetor.SipApplication;

public class UsernameStore {
    public void saveUsername(String username) {
        SipApplication.getInstance().getDataStore().putString(SipApplication.getAppContext(), "user", username);
    }
}
