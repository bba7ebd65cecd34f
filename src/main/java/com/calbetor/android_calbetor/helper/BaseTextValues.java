package com.calbetor.android_calbetor.helper;

/**
 * initValues must run before any getter, because values stays null until then.
 */
public abstract class BaseTextValues implements InviteHints {
  private AddTeamMembersStrings values;

  public void initValues() {
    values = new AddTeamMembersStrings();
  }

  @Override
  public String getHeadline() {
    return values.firstNameLabel;
  }

  @Override
  public String getBodyOne() {
    return values.lastNameLabel;
  }

  @Override
  public String getBodyTwo() {
    return values.roleLabel;
  }

  @Override
  public String getFooter() {
    return values.emailLabel;
  }

  @Override
  public String getButtonText() {
    return values.youthEmailLabel;
  }

  @Override
  public String getLinkText() {
    return values.addOneLabel;
  }
}
