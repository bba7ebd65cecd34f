/*
 * Reads back the family_admin flag from the application data store, the value AdminFlagSetterImpl
 * writes.
 */
package com.calbetor.android_calbetor.domain.family;

import com.calbetor.android_calbetor.SipApplication;

public class FamilyAdminCheckImpl implements FamilyAdminCheck {
    @Override
    public boolean isFamilyAdmin() {
        return SipApplication.getInstance().getDataStore().getBoolean(SipApplication.getAppContext(), "family_admin");
    }
}
