/*
 * Contract between TeamRosterFragment and its presenter. It covers roster loading and refreshing
 * by team guid, checks and tracking for team invitations, and sending a selection of players to a
 * team.
 */
package com.calbetor.android_calbetor.ui.manageroster.teamroster;

import com.calbetor.android_calbetor.domain.model.Rosterable;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.ui.base.presenter.Presenter;

import java.util.List;

public interface TeamRosterPresenter extends Presenter<TeamRosterView> {

  /**
   * Both loading methods report back through the attached TeamRosterView.
   */
  void loadRoster(String teamGuid);

  void refreshRoster(String teamGuid);

  /* Team invitations related method */

  boolean isTeamInvitable(Team team);

  boolean isNewInviteFlowEnabled();

  boolean hasPendingInvites(Team team);

  boolean shouldShowBadge(Team team);

  void trackBadgeShown(Team team);

  boolean hasInvitePermission(Team team);

  void sendInvites(String teamId, List<Rosterable> selection);

}
