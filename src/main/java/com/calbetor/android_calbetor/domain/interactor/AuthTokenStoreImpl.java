/*
 * Keeps the auth token as one string under the "authToken" key in the application's data store;
 * getValue reads back the key that setValue writes.
 */
package com.calbetor.android_calbetor.domain.interactor;

import com.calbetor.android_calbetor.SipApplication;

public class AuthTokenStoreImpl implements StringHolder {
    @Override
    public String getValue() {
        return SipApplication.getInstance().getDataStore().getString(SipApplication.getAppContext(), "authToken");
    }

    @Override
    public void setValue(String oauthToken) {
        SipApplication.getInstance().getDataStore().putString(SipApplication.getAppContext(), "authToken", oauthToken);
    }
}
