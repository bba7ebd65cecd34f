/*
 * Each getter returns one ready string; the form needs a general email hint and a separate player
 * email hint, so implementations supply both.
 */
package com.calbetor.android_calbetor.helper;

/**
 * Texts of the add-teammates form: the roster header, the field hints and the add button.
 */
public interface InviteHints {

    String getCreateRosterTitle();

    String getCreateRosterDescription();

    String getFirstNameHint();

    String getLastNameHint();

    String getRoleLabel();

    String getEmailHint();

    String getPlayerEmailHint();

    String getAddInviteText();
}
