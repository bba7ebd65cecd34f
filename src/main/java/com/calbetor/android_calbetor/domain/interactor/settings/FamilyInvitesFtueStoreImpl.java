/*
 * Persists the family invites FTUE flag as a boolean in the application's data store, which both
 * methods reach through the SipApplication singleton and the app context on every call, with no
 * copy kept in this object.
 */
package com.calbetor.android_calbetor.domain.interactor.settings;

import com.calbetor.android_calbetor.SipApplication;

public class FamilyInvitesFtueStoreImpl implements FamilyInvitesFtueStore {

    /**
     * Reads and writes both use this exact string, so changing it makes reads look under a
     * different entry than the one earlier writes used.
     */
    public final String showFamilyInvitesFtueKey = "show_fmaily_invites_ftue";

    @Override
    public boolean isShowFamilyInvitesFtue() {
        return SipApplication.getInstance().getDataStore().getBoolean(SipApplication.getAppContext(), showFamilyInvitesFtueKey);
    }

    @Override
    public void setShowFamilyInvitesFtue(boolean show) {
        SipApplication.getInstance().getDataStore().putBoolean(SipApplication.getAppContext(), showFamilyInvitesFtueKey, show);
    }
}
