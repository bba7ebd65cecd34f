/*
 * Supplies the invite form's hint and label texts from an AddTeamMembersStrings instance that
 * initValues creates.
 */
package com.calbetor.android_calbetor.helper;

public abstract class BaseTextValues implements InviteHints {
  private AddTeamMembersStrings values;

  /**
   * Must run before any getter, because values starts as null and each getter reads a field from
   * it.
   */
  public void initValues() {
    values = new AddTeamMembersStrings();
  }

  @Override
  public String getFirstNameHint() {
    return values.firstNameLabel;
  }

  @Override
  public String getLastNameHint() {
    return values.lastNameLabel;
  }

  @Override
  public String getRoleLabel() {
    return values.roleLabel;
  }

  @Override
  public String getEmailHint() {
    return values.emailLabel;
  }

  @Override
  public String getPlayerEmailHint() {
    return values.youthEmailLabel;
  }

  @Override
  public String getAddInviteText() {
    return values.addOneLabel;
  }
}
