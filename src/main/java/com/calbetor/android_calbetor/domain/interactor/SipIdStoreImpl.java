/*
 * Reads and writes the sipid under the sipid key of the application data store, the same entry
 * SessionStoreImpl fills at login.
 */
package com.calbetor.android_calbetor.domain.interactor;

import com.calbetor.android_calbetor.SipApplication;

public class SipIdStoreImpl implements SipIdStore {
    @Override public String getSipId() {
        return SipApplication.getInstance().getDataStore().getString(SipApplication.getAppContext(), "sipid");
    }

    @Override public void setSipId(String sipId) {
        SipApplication.getInstance().getDataStore().putString(SipApplication.getAppContext(), "sipid", sipId);
    }
}
