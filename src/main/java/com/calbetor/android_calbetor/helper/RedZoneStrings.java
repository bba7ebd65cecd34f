/*
 * Text source for the RedZone screen; the methods that take a team list let an implementation
 * choose wording by team count.
 */
package com.calbetor.android_calbetor.helper;

import com.calbetor.android_calbetor.domain.model.Team;

import java.util.List;

public interface RedZoneStrings {
  String getHeadline();
  String getGreeting(List<Team> teams);
  String getCreateTeam();
  String getAsSoon(List<Team> teams);
  String getSignIn();
}
