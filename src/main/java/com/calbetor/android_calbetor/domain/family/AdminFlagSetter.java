/*
 * Stores whether the current user is a family administrator.
 */
package com.calbetor.android_calbetor.domain.family;

public interface AdminFlagSetter {
    public void setAdminFlag(boolean isAdmin);
}
