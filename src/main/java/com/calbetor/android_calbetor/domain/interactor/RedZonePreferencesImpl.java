/*
 * Persists the red zone user flag under the "redZoneUser" key in the app data store; the getter
 * and setter share that key.
 */
package com.calbetor.android_calbetor.domain.interactor;

import com.calbetor.android_calbetor.SipApplication;

public class RedZonePreferencesImpl implements RedZonePreferences {
    @Override
    public boolean isRedZoneUser() {
        return SipApplication.getInstance().getDataStore().getBoolean(SipApplication.getAppContext(), "redZoneUser");
    }

    @Override
    public void setRedZoneUser(boolean redZoneUser) {
        SipApplication.getInstance().getDataStore().putBoolean(SipApplication.getAppContext(),"redZoneUser",redZoneUser);
    }
}
