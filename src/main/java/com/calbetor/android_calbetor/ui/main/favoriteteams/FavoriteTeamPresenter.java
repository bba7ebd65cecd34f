/*
 * Declares what a team screen's presenter offers its view: the current team, checks for the
 * digital pass and new invites features, and analytics for tab, badge and roster-player taps.
 */
package com.calbetor.android_calbetor.ui.main.favoriteteams;

import com.calbetor.android_calbetor.domain.model.Rosterable;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.ui.base.presenter.Presenter;

public interface FavoriteTeamPresenter<T extends FavoriteTeamView> extends Presenter<T> {
  void setTeam(Team team);
  String getTeamName();
  Team getTeam();
  void trackTabSelected(int pos);
  boolean isDigitalPassEnabled();
  boolean isNewInvitesEnabled();
  void trackNewInvitesBadgeTap();
  void trackRosterPlayerTap(Rosterable player);
}
