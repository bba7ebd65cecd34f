/*
 * Persists the refused-location-permissions flag under the "refused_location_permissions" key in
 * the app data store; the getter reads the key the setter writes.
 */
package com.calbetor.android_calbetor.domain.interactor;

import com.calbetor.android_calbetor.SipApplication;

public class LocationPermissionPreferencesImpl implements LocationPermissionPreferences {
    @Override
    public boolean isRefusedLocationPermissions() {
        return SipApplication.getInstance().getDataStore().getBoolean(SipApplication.getAppContext(), "refused_location_permissions");
    }

    @Override
    public void setRefusedLocationPermissions(boolean refusedLocationPermissions) {
        SipApplication.getInstance().getDataStore().putBoolean(SipApplication.getAppContext(), "refused_location_permissions", refusedLocationPermissions);
    }
}
