/*
 * One boolean for whether location permissions were refused.
 */
package com.calbetor.android_calbetor.domain.interactor;

public interface LocationPermissionPreferences {
    void setRefusedLocationPermissions(boolean refusedLocationPermissions);
    boolean isRefusedLocationPermissions();
}
