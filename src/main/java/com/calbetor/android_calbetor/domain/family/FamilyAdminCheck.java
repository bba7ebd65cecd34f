/*
 * Reports whether the current user is flagged as a family administrator.
 */
package com.calbetor.android_calbetor.domain.family;

public interface FamilyAdminCheck {
    public boolean isFamilyAdmin();
}
