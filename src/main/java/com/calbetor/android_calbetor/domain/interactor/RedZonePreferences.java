/*
 * One boolean marking the user as a red zone user.
 */
package com.calbetor.android_calbetor.domain.interactor;

public interface RedZonePreferences {
    void setRedZoneUser(boolean redZoneUser);
    boolean isRedZoneUser();
}
