/*
 * Writes the admin flag into the application data store under family_admin, the key
 * FamilyAdminCheckImpl reads.
 */
package com.calbetor.android_calbetor.domain.family;

import com.calbetor.android_calbetor.SipApplication;

public class AdminFlagSetterImpl implements AdminFlagSetter {
    @Override
    public void setAdminFlag(boolean isAdmin) {
        SipApplication.getInstance().getDataStore().putBoolean(SipApplication.getInstance(), "family_admin", isAdmin);
    }
}
