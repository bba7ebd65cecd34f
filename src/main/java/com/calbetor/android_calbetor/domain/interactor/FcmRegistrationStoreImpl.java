/*
 * Keeps the push registration flag as a single boolean in the application's data store, under
 * "fcm_registered".
 */
package com.calbetor.android_calbetor.domain.interactor;

import com.calbetor.android_calbetor.SipApplication;

public class FcmRegistrationStoreImpl implements FcmRegistrationStore {
    @Override
    public boolean isFcmRegistered() {
        // What an unset key returns here is decided by the data store's getBoolean.
        return SipApplication.getInstance().getDataStore().getBoolean(SipApplication.getAppContext(), "fcm_registered");
    }

    @Override
    public void setFcmRegistered(boolean registered) {
        // The key fcm_registered must stay the same as in the getter above.
        SipApplication.getInstance().getDataStore().putBoolean(SipApplication.getAppContext(), "fcm_registered", registered);
    }
}
