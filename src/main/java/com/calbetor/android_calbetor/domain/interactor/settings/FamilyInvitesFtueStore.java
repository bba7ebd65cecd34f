/*
 * Declares a getter and setter pair for the family invites FTUE boolean flag.
 */
package com.calbetor.android_calbetor.domain.interactor.settings;

public interface FamilyInvitesFtueStore {

    void setShowFamilyInvitesFtue(boolean show);

    boolean isShowFamilyInvitesFtue();

}
